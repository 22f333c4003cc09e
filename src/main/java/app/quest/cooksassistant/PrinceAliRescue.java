/*
 * Automates one quest for a game-client task framework by reading the quest's progress variable
 * and running one step each time run is called. run leaves without acting unless the configured
 * quest is this one and the local player's animation matches none of four values. It then
 * dispatches on the stage value: stage 0 gathers prerequisite items through runRoutine and
 * handleNpcDialog, and later stages walk to NPCs or objects and answer dialogs with fixed
 * DialogOption scripts. Every handler re-checks the inventory, bank, dialog or scene itself and
 * acts at most a little per call, so progress depends on the framework calling run repeatedly. All
 * ids, coordinates and sizes come from the static constants table, and all text comes from
 * lookupStrings, both filled once in the static initializer.
 */
package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuester;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Bank.WithdrawMode;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Production;

@TaskDesc(name = "Completing Prince Ali Rescue", register = true)
public class PrinceAliRescue extends Task
{
    Item cachedItemBe;
    /**
     * Injected settings; run compares its quest() value with this quest and does nothing for any
     * other quest.
     */
    private final SquireQuesterConfig config;
    Item cachedItemBk;
    Item cachedItemAz;
    Item cachedItemBb;
    Item cachedItemAy;
    Item cachedItemBf;
    Item cachedItemBg;
    Item cachedItemBa;
    /**
     * Integer table shared by every method: item, NPC and object ids, world coordinates, array
     * sizes, indexes and amounts are read from here, so moving an entry changes behaviour
     * everywhere it is indexed.
     */
    private static int[] constants;
    Item cachedItemBd;
    Item cachedItemBl;
    Item cachedItemBi;
    Item cachedItemBh;
    Item cachedItemBc;
    Item cachedItemAw;
    Item cachedItemAv;
    Item cachedItemAu;
    Item cachedItemBj;
    /**
     * Injected quester whose isActive() flag decides which branches handleQuestItemsAlt takes.
     */
    private final SquireQuester quester;
    Item cachedItemAx;
    Item cachedItemBn;
    Item cachedItemBm;
    /**
     * Decoded text table indexed through constants entries; its values serve as interaction
     * actions, object, item and NPC names, and console log lines.
     */
    private static String[] lookupStrings;

    static {
        // initConstants must run first, because initStrings sizes and indexes lookupStrings
        // through constants entries and the decoders read constants[11] and constants[23].
        initConstants();
        initStrings();
    }

    /**
     * Gathering step that acts only when the inventory already holds enough of constants[68] and
     * still lacks constants[69]; it interacts with the nearest object constants[153] or walks
     * toward it.
     */
    private void interactNearestObject() {
        // lacksItemCount is true when fewer than constants[12] (3) of constants[68] are held, so
        // this step waits until that earlier step is done.
        if (isNonZero(lacksItemCount(constants[68], constants[12], constants[0] != 0) ? 1 : 0)) {
            return;
        }
        if (isZero(lacksItem(constants[69]) ? 1 : 0)) {
            return;
        }
        if (isNonZero(lacksItem(constants[69]) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[152]]);
            // One-element id array, because TileObjects.getNearest takes a list of ids; the same
            // pattern recurs in every lookup in this class.
            int[] ids = new int[constants[6]];
            ids[constants[0]] = constants[153];
            TileObject nearest = TileObjects.getNearest(ids);
            // Interact only when the object exists and is reachable; otherwise walk toward a fixed
            // point, and a later run call retries the interaction once the player is close.
            if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                nearest.interact(lookupStrings[constants[154]]);
                "".length();
                if ((0x86 ^ 0x9e ^ (0x94 ^ 0x88)) != (0xf0 ^ 0x80 ^ (9 ^ 0x7d))) {
                    return;
                }
            } else {
                // Plane is constants[0], the same plane value most walking targets in this class
                // use.
                Walker.walkTo(new WorldPoint(constants[155], constants[156], constants[0]));
                "".length();
            }
        }
    }

    // Fills the lookup table of obfuscated integer constants.
    private static void initConstants() {
        // Length 178 covers indexes 0 through 177, each of which is assigned exactly once below.
        constants = new int[178];
        constants[0] = ((0x3d ^ 0x73) & ~(0x6b ^ 0x25) ^ (0x4d ^ 0x73)) & (108 + 36 - 119 + 160 ^ 90 + 12 - 92 + 125 ^ -" ".length());
        constants[1] = -(~0x46 & 0x70cf) & (~0x904 & 0x7bfd);
        constants[2] = ~0x4182 & 0x43f2;
        constants[3] = -(~0x272 & 0x7e7b) & (~0x24 & 0x7faf);
        constants[4] = ~0x820 & 0xafd;
        constants[5] = 0x47 ^ 0x29;
        // constants[6] is 1 (length of one space); it sizes every single-id array and is the
        // amount for single withdrawals, Dialog.enterAmount and Shop purchases.
        constants[6] = " ".length();
        constants[7] = ~0xc00 & 0x1cbd;
        constants[8] = -(~0x10aa & 0x71ab) & (~0x1208 & 0x7feb);
        constants[9] = ~0x300 & 0xf5b;
        constants[10] = 0x1f ^ 0x19;
        // constants[11] is 2; it is the Cipher mode passed by both cipher decoders
        // (Cipher.DECRYPT_MODE) and the plane of some walk targets.
        constants[11] = "  ".length();
        // constants[12] is 3; it is the count threshold in several lacksItemCount checks and in
        // getTotalItemCount comparisons.
        constants[12] = "   ".length();
        constants[13] = 0x25 ^ 0x12 ^ (0x80 ^ 0xb3);
        constants[14] = 0x9b ^ 0x9e;
        constants[15] = ~0x206 & 0x2f3f;
        constants[16] = 213 + 20 - 62 + 57 ^ 85 + 69 - 29 + 44;
        constants[17] = ~0x4001 & 0x4973;
        constants[18] = ~0x280 & 0x2fbb;
        constants[19] = -(~0x2da8 & 0x7fad) & (~0x20c0 & 0x7ef7);
        constants[20] = -(~0xc8c & 0x5fcf) & (~0x14 & 0x5fff);
        constants[21] = 0x9e ^ 0xa8 ^ (6 ^ 0x23);
        constants[22] = 0x66 ^ 0x35 ^ (0xde ^ 0x8a);
        constants[23] = 24 + 139 - 23 + 16 ^ 142 + 83 - 128 + 51;
        constants[24] = 0x16 ^ 0x6d ^ (0x7d ^ 0xf);
        constants[25] = 0x1a ^ 0x74 ^ (0x14 ^ 0x70);
        constants[26] = 3 + 12 - -92 + 95 ^ 128 + 93 - 169 + 141;
        constants[27] = 0xc ^ 0x26 ^ (0x77 ^ 0x51);
        constants[28] = 11 + 135 - 25 + 38 ^ 110 + 126 - 156 + 66;
        constants[29] = 0x3c ^ 0x53 ^ (0x4f ^ 0x2e);
        constants[30] = 0x20 ^ 0x2f;
        constants[31] = 0x15 ^ 0x2d ^ (0x56 ^ 0x7e);
        constants[32] = 49 + 115 - 53 + 62 ^ 23 + 72 - 59 + 152;
        constants[33] = 90 + 2 - -18 + 21 ^ 8 + 130 - 15 + 22;
        constants[34] = -(~0x7d3c & 0x7f7d) & (~0 & 0x2f7a);
        constants[35] = -(~0x2978 & 0x7d7d) & (~0x840 & 0x5ffe);
        constants[36] = -(~0x11 & 0x7393) & (~0x40 & 0x7ff7);
        constants[37] = -(~0x6a81 & 0x6b95) & (~0x1000 & 0x1dbf);
        constants[38] = -(~0x4838 & 0x4afb) & (~0x6000 & 0x6bef);
        constants[39] = ~0x2688 & 0x2fff;
        constants[40] = ~0x2508 & 0x35ba;
        constants[41] = ~0x1050 & 0x1c76;
        constants[42] = -(~0x6c90 & 0x7dd3) & (~0 & 0x1dff);
        constants[43] = ~0x140 & 0x11fe;
        constants[44] = -(~0x3970 & 0x7b77) & (~0 & 0x4ede);
        constants[45] = ~0x5301 & 0x5f6d;
        constants[46] = -(~0x890 & 0x7a97) & (~0x481 & 0x7fff);
        constants[47] = 0x19 ^ 4;
        constants[48] = 0xb7 ^ 0xa3;
        constants[49] = 0xa2 ^ 0xb7;
        constants[50] = 0x82 ^ 0x94;
        constants[51] = 0xec ^ 0xb7 ^ (0xcd ^ 0x81);
        constants[52] = 0x2b ^ 0x33;
        constants[53] = 96 + 131 - 106 + 46 ^ 82 + 50 - 107 + 165;
        constants[54] = 42 + 41 - 38 + 87 ^ 142 + 36 - 156 + 136;
        constants[55] = 0x3b ^ 0x20;
        constants[56] = 0x14 ^ 0x3d ^ (0x73 ^ 0x46);
        constants[57] = ~0x7600 & 0x7f73;
        constants[58] = ~0x4003 & 0x50bf;
        constants[59] = -(~0x88 & 0x32f9) & (~0x4180 & 0x7ffe);
        constants[60] = ~0x4300 & 0x4fbb;
        constants[61] = -(~0x2ee & 0x32ef) & (~0x4818 & 0x7efd);
        constants[62] = ~0x108a & 0x19ff;
        constants[63] = ~0x2012 & 0x27b7;
        constants[64] = ~0x102 & 0x11ba;
        constants[65] = ~0x33c1 & 0x3fdb;
        constants[66] = -(~0x4620 & 0x6766) & (~0x5200 & 0x7fff);
        constants[67] = -(~0x14d2 & 0x55df) & (~0x1000 & 0x57ed);
        constants[68] = ~0x5100 & 0x57df;
        constants[69] = ~0x1840 & 0x1fdf;
        constants[70] = ~0x1420 & 0x1670;
        constants[71] = -(~0x114 & 0x3177) & (~4 & 0x37ef);
        constants[72] = -(~0x2480 & 0x6cb1) & (~2 & 0x4fbf);
        constants[73] = -(~0x7f8 & 0x4ffb) & (~0x2400 & 0x6ff7);
        constants[74] = ~0x3000 & 0x377d;
        constants[75] = -(~0xb48 & 0x3f5d) & (~8 & 0x37ff);
        constants[76] = 0xc8 ^ 0xac;
        constants[77] = ~0x30c1 & 0x35e1;
        constants[78] = -(~0x1092 & 0x33d6) & (~0x5020 & 0x7ffb);
        constants[79] = -(~0x53a0 & 0x73ba) & (~0x1220 & 0x3f7f);
        constants[80] = -(~0x4028 & 0x4539) & (~0x4202 & 0x6fff);
        constants[81] = -(~0x6c8d & 0x7eff) & (~8 & 0x1eff);
        constants[82] = -(~0x4980 & 0x79a9) & (~0x4280 & 0x7fff);
        constants[83] = ~0x1844 & 0x1fcf;
        constants[84] = ~0x1160 & 0x1de7;
        constants[85] = -(~0x524c & 0x537e) & (~0x1040 & 0x1dff);
        constants[86] = ~0x2800 & 0x2f9b;
        constants[87] = ~0x3182 & 0x3ddb;
        constants[88] = -(~0x25e1 & 0x37e5) & (~0x4000 & 0x5edf);
        constants[89] = 0x44 ^ 0x27 ^ (0x5f ^ 0x22);
        constants[90] = 0x4e ^ 0x51;
        constants[91] = 0x3b ^ 0x79 ^ (0xd6 ^ 0xb4);
        constants[92] = -(~0xad2 & 0x6bf3) & (~0x280 & 0x6ffc);
        constants[93] = ~0x4110 & 0x4dfa;
        constants[94] = 161 + 99 - 122 + 49 ^ 31 + 115 - 15 + 23;
        constants[95] = 0x6f ^ 0x4d;
        constants[96] = 0xb5 ^ 0x96;
        constants[97] = 0x45 ^ 0x61;
        constants[98] = 109 + 64 - 15 + 11 ^ 43 + 90 - 104 + 111;
        constants[99] = 100 + 84 - 144 + 89 ^ 39 + 60 - 4 + 72;
        constants[100] = ~0x5380 & 0x5fde;
        constants[101] = ~0x3210 & 0x3ef9;
        constants[102] = 0x60 ^ 0x38 ^ 58 + 54 - -12 + 3;
        constants[103] = -(~0x64e6 & 0x7cff) & (~0x2000 & 0x3f9d);
        constants[104] = 131 + 63 - 70 + 33 ^ 46 + 143 - 141 + 133;
        constants[105] = ~0x480 & 0x7ef;
        constants[106] = -(~0x1400 & 0x3623) & (~0x5108 & 0x7fbf);
        constants[107] = ~0x1372 & 0x1fff;
        constants[108] = -(~0xbc0 & 0x6ff7) & (~0x840 & 0x7ffe);
        constants[109] = 0x2b ^ 2;
        constants[110] = 0x6f ^ 0x45;
        constants[111] = 18 + 103 - 12 + 62 ^ 123 + 88 - 89 + 6;
        constants[112] = ~0x6a18 & 0x6fff;
        constants[113] = ~0x1186 & 0x77cf;
        constants[114] = 0x38 ^ 0x71 ^ (0x5a ^ 0x3f);
        constants[115] = 0xe1 ^ 0x9a ^ (0x3e ^ 0x68);
        constants[116] = -(~0xa8c & 0x3fbe) & (~0x4080 & 0x77ff);
        constants[117] = 0x5f ^ 0x71;
        constants[118] = -(~0x4ce0 & 0x7ff3) & (~0x4048 & 0x7fdf);
        constants[119] = ~0x4062 & 0x4cfb;
        constants[120] = 0xeb ^ 0x9f ^ (0xe0 ^ 0xbb);
        constants[121] = 0x7d ^ 0x4d;
        constants[122] = ~0x4002 & 0x41b6;
        constants[123] = -(0x56 ^ 0x11) & (~0x4000 & 0x6bdf);
        constants[124] = 0xac ^ 0x9d;
        constants[125] = ~0x3244 & 0x3edf;
        constants[126] = ~0x40b0 & 0x4cfb;
        constants[127] = ~0x6409 & 0x65bf;
        constants[128] = -(~0x20ca & 0x22ea) & (~0x5180 & 0x7fff);
        constants[129] = 0x5a ^ 0x68;
        constants[130] = -(~0x1800 & 0x3a37) & (~0 & 0x7fff);
        constants[131] = -(~0x882 & 0x58e7) & (~0x100 & 0x5dfe);
        constants[132] = -(~0x8fd & 0x3bff) & (~0x40 & 0x3ff7);
        constants[133] = 0x6f ^ 0x23 ^ 30 + 120 - 52 + 29;
        constants[134] = 0x2e ^ 0x1a;
        constants[135] = ~0x52c8 & 0x5fee;
        constants[136] = 0x39 ^ 0x4a ^ (0x27 ^ 0x61);
        constants[137] = -(~0x4856 & 0x7bd7) & (~0xa & 0x3fff);
        constants[138] = ~0x5038 & 0x5cfb;
        constants[139] = 0x89 ^ 0xbf;
        constants[140] = ~0x2038 & 0x26ff;
        constants[141] = 0xe2 ^ 0x85 ^ (0x2b ^ 0x7b);
        constants[142] = -(~0x42 & 0x7963) & (~0 & 0x7bfb);
        constants[143] = 65 + 146 - 186 + 230 ^ 167 + 84 - 235 + 183;
        constants[144] = -(~0x46e0 & 0x67fc) & (~0x1040 & 0x3ddb);
        constants[145] = -(~0xec0 & 0x7ff4) & (~0x204 & 0x7ff7);
        constants[146] = ~0x3920 & 0x3fe9;
        // constants[147] is -1, the value handleBankAndProduction requires as the player's
        // animation before starting production.
        constants[147] = -" ".length();
        constants[148] = 39 + 37 - -25 + 48 ^ 38 + 28 - -24 + 82;
        constants[149] = 0x70 ^ 0x4a;
        constants[150] = 5 ^ 0x11 ^ (0x24 ^ 0xb);
        constants[151] = ~0x7300 & 0x7f8a;
        constants[152] = 0x24 ^ 0x18;
        constants[153] = ~0x110 & 0x5d5c;
        constants[154] = 0x31 ^ 0xc;
        constants[155] = ~0x6012 & 0x6cde;
        constants[156] = -(~0x82 & 0x72d3) & (~3 & 0x7f7f);
        constants[157] = ~0x2648 & 0x27fa;
        constants[158] = ~0x5289 & 0x7eeb;
        constants[159] = 0xa5 ^ 0x9b;
        constants[160] = ~0x1394 & 0x1fff;
        constants[161] = ~0x5280 & 0x5fa8;
        constants[162] = 0x5c ^ 0x63;
        constants[163] = 0x5d ^ 0x1d;
        constants[164] = 0xc9 ^ 0x88;
        constants[165] = ~0x2227 & 0x2eaf;
        constants[166] = 0x2a ^ 0x68;
        constants[167] = -(~0x810 & 0x7b7e) & (~0 & 0x7fff);
        constants[168] = 0x7c ^ 0x5d ^ (0x4c ^ 0x2e);
        constants[169] = 0x18 ^ 0x5c;
        constants[170] = 0x1b ^ 0x5e;
        constants[171] = 0x18 ^ 0x4b ^ (0x1a ^ 0xf);
        constants[172] = 0x1d ^ 0x5a;
        constants[173] = 0x4f ^ 7;
        constants[174] = 0x4b ^ 0x5d ^ (0x37 ^ 0x68);
        constants[175] = 163 + 84 - 172 + 178 ^ 32 + 18 - 36 + 169;
        constants[176] = 0xf5 ^ 0xbe;
        constants[177] = 107 + 185 - 231 + 183 ^ 5 + 3 - -144 + 32;
    }

    /**
     * Handles the step that produces constants[71] and then constants[67]; it returns at once if
     * constants[67] is already held, and otherwise works in stages keyed on what the inventory
     * holds.
     */
    private void handleInventoryItems() {
        if (isZero(lacksItem(constants[67]) ? 1 : 0)) {
            return;
        }
        if (isNonZero(lacksItem(constants[67]) ? 1 : 0)) {
            // The branch depends on whether any held item's name contains the fragment
            // lookupStrings[172]; without one, the else branch fetches such an item from the bank.
            if (isNonZero(Inventory.contains(item -> item.getName().contains(lookupStrings[constants[172]])) ? 1 : 0)) {
                // First sub-step: without constants[157], interact with object constants[158] to
                // obtain it.
                if (isNonZero(lacksItem(constants[157]) ? 1 : 0)) {
                    int[] ids = new int[constants[6]];
                    ids[constants[0]] = constants[158];
                    TileObject nearest = TileObjects.getNearest(ids);
                    if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                        // Skip while the player's animation equals constants[2], so the
                        // interaction is not re-issued while the previous one is still playing.
                        if (isEqual(Players.getLocal().getAnimation(), constants[2])) {
                            return;
                        }
                        nearest.interact(lookupStrings[constants[159]]);
                        // Short pause after interacting before the method returns.
                        sleep(constants[12]);
                        "".length();
                        if (((86 + 67 - 98 + 135 ^ 62 + 81 - 98 + 130) & (11 + 5 - -40 + 114 ^ 53 + 160 - 204 + 178 ^ -" ".length())) != 0) {
                            return;
                        }
                    } else {
                        Walker.walkTo(new WorldPoint(constants[160], constants[161], constants[0]));
                        "".length();
                    }
                    // Returning here means the later sub-steps only run on a call where
                    // constants[157] is already held.
                    return;
                }
                if (isZero(lacksItem(constants[157]) ? 1 : 0)) {
                    // Needs both constants[103] and constants[71] to be missing; the bank must be
                    // opened on one call and the withdrawal of one constants[103] happens on a
                    // later call.
                    if (isNonZero(lacksItem(constants[103]) ? 1 : 0) && isNonZero(lacksItem(constants[71]) ? 1 : 0)) {
                        if (isZero(Bank.isOpen() ? 1 : 0)) {
                            handleBankObject();
                            return;
                        }
                        int[] ids = new int[constants[6]];
                        ids[constants[0]] = constants[103];
                        if (isNonZero(Bank.contains(ids) ? 1 : 0)) {
                            Bank.withdraw(constants[103], constants[6], WithdrawMode.ITEM);
                            return;
                        }
                        // Reached when the bank is open but holds no constants[103]; the message
                        // is logged and the method carries on.
                        System.out.println(lookupStrings[constants[162]]);
                    }
                    // With constants[103] held and constants[71] still missing, use constants[103]
                    // on object constants[105], or walk to the fixed point when it is absent or
                    // unreachable.
                    if (isNonZero(lacksItem(constants[71]) ? 1 : 0) && isZero(lacksItem(constants[103]) ? 1 : 0)) {
                        int[] ids = new int[constants[6]];
                        ids[constants[0]] = constants[105];
                        TileObject nearest = TileObjects.getNearest(ids);
                        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                            int[] ids1 = new int[constants[6]];
                            ids1[constants[0]] = constants[103];
                            Inventory.getFirst(ids1).useOn(nearest);
                            "".length();
                            if (-" ".length() > -" ".length()) {
                                return;
                            }
                        } else {
                            Walker.walkTo(new WorldPoint(constants[106], constants[107], constants[0]));
                            "".length();
                        }
                        return;
                    }
                }
            } else {
                if (isZero(Bank.isOpen() ? 1 : 0)) {
                    handleBankObject();
                    return;
                }
                // The presence check uses name fragment lookupStrings[171] while the withdrawal
                // predicate uses lookupStrings[170]; both are applied to bank items with contains.
                if (isNonZero(Bank.contains(item -> item.getName().contains(lookupStrings[constants[171]])) ? 1 : 0)) {
                    Bank.withdraw(item -> item.getName().contains(lookupStrings[constants[170]]), constants[6], WithdrawMode.ITEM);
                    return;
                }
                System.out.println(lookupStrings[constants[163]]);
            }
            // With constants[71] held and constants[103] gone, combine constants[71] with
            // constants[157] and wait while constants[157] stays in the inventory.
            if (isZero(lacksItem(constants[71]) ? 1 : 0) && isNonZero(lacksItem(constants[103]) ? 1 : 0)) {
                System.out.println(lookupStrings[constants[164]]);
                int[] ids = new int[constants[6]];
                ids[constants[0]] = constants[71];
                Item first = Inventory.getFirst(ids);
                int[] ids1 = new int[constants[6]];
                ids1[constants[0]] = constants[157];
                first.useOn(Inventory.getFirst(ids1));
                // sleepWhile receives constants[14] and a condition that stays true until
                // constants[157] leaves the inventory.
                sleepWhile(constants[14], () -> {
                    int[] ids2 = new int[constants[6]];
                    ids2[constants[0]] = constants[157];
                    return Inventory.contains(ids2);
                });
            }
            return;
        }
    }

    /**
     * Stage 30 and 31 handler: only while item constants[17] is held, talks to NPC constants[15]
     * near the point (constants[36], constants[37]) and answers its dialog with the fixed script
     * below.
     */
    private void handleStartupDialogA() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[17];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            int npcId = constants[15];
            WorldPoint point = new WorldPoint(constants[36], constants[37], constants[0]);
            // The script array length is constants[21]; its slots are filled through constants
            // indexes, and the same index sequence is reused by the other dialog builders.
            DialogOption[] options = new DialogOption[constants[21]];
            options[constants[0]] = DialogOption.PLAYER_CONTINUE;
            options[constants[6]] = DialogOption.NPC_CONTINUE;
            options[constants[11]] = DialogOption.CHAT_OPTION_ONE;
            options[constants[12]] = DialogOption.PLAYER_CONTINUE;
            options[constants[13]] = DialogOption.NPC_CONTINUE;
            options[constants[14]] = DialogOption.PLAYER_CONTINUE;
            options[constants[10]] = DialogOption.PLAIN_CONTINUE_TWO;
            options[constants[22]] = DialogOption.NPC_CONTINUE;
            options[constants[23]] = DialogOption.PLAYER_CONTINUE;
            options[constants[24]] = DialogOption.NPC_CONTINUE;
            options[constants[25]] = DialogOption.PLAYER_CONTINUE;
            options[constants[26]] = DialogOption.PLAIN_CONTINUE_TWO;
            options[constants[27]] = DialogOption.NPC_CONTINUE;
            options[constants[28]] = DialogOption.NPC_CONTINUE;
            options[constants[29]] = DialogOption.PLAYER_CONTINUE;
            options[constants[30]] = DialogOption.NPC_CONTINUE;
            options[constants[31]] = DialogOption.NPC_CONTINUE;
            options[constants[32]] = DialogOption.PLAYER_CONTINUE;
            options[constants[33]] = DialogOption.NPC_CONTINUE;
            this.talkAndInteract(npcId, point, options);
        }
    }

    /**
     * Small comparison helpers wrap the int and object tests so that conditions in this class read
     * as calls; boolean results are first turned into 0 or 1 for isZero and isNonZero.
     */
    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    /**
     * Called once per stage-0 run; it invokes every gathering handler in this fixed order. Each
     * handler inspects the inventory and returns without acting unless its own step is due, so the
     * order decides which due step acts first, and several can act in the same call.
     */
    private void runRoutine() {
        this.handleInventoryItems();
        this.handleBankAndProduction();
        this.interactNearestObject();
        this.handleSecondObject();
        this.handleBankSteps();
        this.handleGroundItems();
        this.ensureItemStock();
        this.handleBankMaterials();
        this.handleGroundItemsAlt();
        this.handleShopNpcAlt();
        this.handleQuestItems();
        this.handleShopNpc();
    }

    /**
     * Gathering step that acts only when at least constants[11] (2) of constants[63] are held and
     * constants[38] is still missing; it collects constants[122] and constants[127] and then uses
     * items on object constants[130].
     */
    private void handleBankSteps() {
        // Returns when fewer than two of constants[63] are held, because that count is this step's
        // precondition.
        if (isNonZero(lacksItemCount(constants[63], constants[11], constants[0] != 0) ? 1 : 0)) {
            return;
        }
        if (isZero(lacksItem(constants[38]) ? 1 : 0)) {
            return;
        }
        System.out.println(lookupStrings[constants[121]]);
        if (isNonZero(lacksItem(constants[38]) ? 1 : 0)) {
            // The work below needs an inventory item whose name contains lookupStrings[177];
            // otherwise the else branch withdraws one such item from the bank.
            if (isNonZero(Inventory.contains(item -> item.getName().contains(lookupStrings[constants[177]])) ? 1 : 0)) {
                // First collect constants[122] by interacting with object constants[123], waiting
                // out the animation constants[2] like handleInventoryItems.
                if (isNonZero(lacksItem(constants[122]) ? 1 : 0)) {
                    int[] ids = new int[constants[6]];
                    ids[constants[0]] = constants[123];
                    TileObject nearest = TileObjects.getNearest(ids);
                    if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                        if (isEqual(Players.getLocal().getAnimation(), constants[2])) {
                            return;
                        }
                        nearest.interact(lookupStrings[constants[124]]);
                        sleep(constants[12]);
                        "".length();
                        if (-"   ".length() > 0) {
                            return;
                        }
                        return;
                    } else {
                        Walker.walkTo(new WorldPoint(constants[125], constants[126], constants[0]));
                        "".length();
                    }
                    return;
                }
                // Then collect constants[127] from object constants[128]; both collection branches
                // walk to the same point (constants[125], constants[126]).
                if (isNonZero(lacksItem(constants[127]) ? 1 : 0)) {
                    int[] ids = new int[constants[6]];
                    ids[constants[0]] = constants[128];
                    TileObject nearest = TileObjects.getNearest(ids);
                    if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                        nearest.interact(lookupStrings[constants[129]]);
                        sleep(constants[12]);
                        "".length();
                        if (null != null) {
                            return;
                        }
                        return;
                    } else {
                        Walker.walkTo(new WorldPoint(constants[125], constants[126], constants[0]));
                        "".length();
                    }
                    return;
                }
                // With both constants[127] and constants[122] held, use constants[103] and then
                // constants[122] on object constants[130], or walk to it first when it is absent
                // or unreachable.
                if (isZero(lacksItem(constants[127]) ? 1 : 0) && isZero(lacksItem(constants[122]) ? 1 : 0)) {
                    int[] ids = new int[constants[6]];
                    ids[constants[0]] = constants[130];
                    TileObject nearest = TileObjects.getNearest(ids);
                    if (!isNotNull(nearest) || !isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                        Walker.walkTo(new WorldPoint(constants[131], constants[132], constants[0]));
                        "".length();
                        return;
                    }
                    int[] ids1 = new int[constants[6]];
                    ids1[constants[0]] = constants[103];
                    Inventory.getFirst(ids1).useOn(nearest);
                    "".length();
                    if (" ".length() >= (53 + 97 - 78 + 114 ^ 5 + 64 - -98 + 23)) {
                        return;
                    }
                    int[] ids2 = new int[constants[6]];
                    ids2[constants[0]] = constants[122];
                    Inventory.getFirst(ids2).useOn(nearest);
                    "".length();
                    if ("  ".length() < ((0x40 ^ 3 ^ (0x3c ^ 0x37) & ~(0x96 ^ 0x9d)) & (0x7c ^ 0x21 ^ (0xda ^ 0xc4) ^ -" ".length()))) {
                        return;
                    }
                }
            } else {
                if (isZero(Bank.isOpen() ? 1 : 0)) {
                    handleBankObject();
                    return;
                }
                if (isNonZero(Bank.contains(item -> item.getName().contains(lookupStrings[constants[176]])) ? 1 : 0)) {
                    Bank.withdraw(item -> item.getName().contains(lookupStrings[constants[175]]), constants[6], WithdrawMode.ITEM);
                    return;
                }
                // Bank is open but no item matched the name fragment; the message is logged and
                // nothing is withdrawn.
                System.out.println(lookupStrings[constants[133]]);
            }
            return;
        }
    }

    /**
     * Keeps a stock of item constants[75] once constants[38] is held: it returns if at least
     * constants[108] are already carried, otherwise it opens the bank and withdraws
     * constants[108].
     */
    private void ensureItemStock() {
        if (isNonZero(lacksItem(constants[38]) ? 1 : 0)) {
            return;
        }
        if (isZero(lacksItem(constants[75]) ? 1 : 0)) {
            // Stacked count (stacks flag is 1), so a single stack of constants[75] counts by its
            // quantity.
            int stacks = constants[6];
            int[] ids = new int[constants[6]];
            ids[constants[0]] = constants[75];
            if (isGreaterOrEqual(Inventory.getCount(stacks != 0, ids), constants[108])) {
                return;
            }
        }
        // Opening the bank and withdrawing happen on separate calls; this returns right after
        // handleBankObject is asked to open it.
        if (isZero(Bank.isOpen() ? 1 : 0)) {
            handleBankObject();
            return;
        }
        System.out.println(lookupStrings[constants[109]]);
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[75];
        if (isNonZero(Bank.contains(ids) ? 1 : 0)) {
            int stacks = constants[6];
            int[] ids1 = new int[constants[6]];
            ids1[constants[0]] = constants[75];
            // Withdraws only when the bank holds at least the full amount; with fewer the fallback
            // message is logged and nothing is taken.
            if (isGreaterOrEqual(Bank.getCount(stacks != 0, ids1), constants[108])) {
                Bank.withdraw(constants[75], constants[108], WithdrawMode.ITEM);
                return;
            }
        }
        System.out.println(lookupStrings[constants[110]]);
    }

    /**
     * Stage 20 dialog step that runs only when both constants[38] and constants[46] are held and
     * constants[39] is not; it talks to NPC constants[34] with a script of constants[47] entries.
     */
    private void talkToNpcDialogA() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[38];
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        int[] ids1 = new int[constants[6]];
        ids1[constants[0]] = constants[46];
        if (isZero(Inventory.contains(ids1) ? 1 : 0)) {
            return;
        }
        int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = constants[39];
        if (isNonZero(Inventory.contains(ids2) ? 1 : 0)) {
            return;
        }
        int npcId = constants[34];
        WorldPoint point = new WorldPoint(constants[36], constants[37], constants[0]);
        // Longer script than the others, mixing CHAT_OPTION_ONE/TWO, QUEST and PLAIN_CONTINUE
        // choices at fixed positions; reordering entries changes the answers given.
        DialogOption[] options = new DialogOption[constants[47]];
        options[constants[0]] = DialogOption.PLAYER_CONTINUE;
        options[constants[6]] = DialogOption.NPC_CONTINUE;
        options[constants[11]] = DialogOption.CHAT_OPTION_ONE;
        options[constants[12]] = DialogOption.PLAYER_CONTINUE;
        options[constants[13]] = DialogOption.NPC_CONTINUE;
        options[constants[14]] = DialogOption.CHAT_OPTION_ONE;
        options[constants[10]] = DialogOption.PLAYER_CONTINUE;
        options[constants[22]] = DialogOption.NPC_CONTINUE;
        options[constants[23]] = DialogOption.PLAYER_CONTINUE;
        options[constants[24]] = DialogOption.NPC_CONTINUE;
        options[constants[25]] = DialogOption.NPC_CONTINUE;
        options[constants[26]] = DialogOption.CHAT_OPTION_TWO;
        options[constants[27]] = DialogOption.PLAYER_CONTINUE;
        options[constants[28]] = DialogOption.NPC_CONTINUE;
        options[constants[29]] = DialogOption.NPC_CONTINUE;
        options[constants[30]] = DialogOption.CHAT_OPTION_ONE;
        options[constants[31]] = DialogOption.PLAYER_CONTINUE;
        options[constants[32]] = DialogOption.NPC_CONTINUE;
        options[constants[33]] = DialogOption.PLAYER_CONTINUE;
        options[constants[21]] = DialogOption.NPC_CONTINUE;
        options[constants[48]] = DialogOption.QUEST;
        options[constants[49]] = DialogOption.PLAIN_CONTINUE;
        options[constants[50]] = DialogOption.CHAT_OPTION_ONE;
        options[constants[51]] = DialogOption.PLAYER_CONTINUE;
        options[constants[52]] = DialogOption.NPC_CONTINUE;
        options[constants[53]] = DialogOption.QUEST;
        options[constants[54]] = DialogOption.PLAIN_CONTINUE;
        options[constants[55]] = DialogOption.PLAYER_CONTINUE;
        options[constants[56]] = DialogOption.NPC_CONTINUE;
        this.talkAndInteract(npcId, point, options);
    }

    /**
     * Gathering step that acts only once constants[38] is held and constants[70] is not; it picks
     * up ground item constants[70], or else prepares to reach ground item constants[112].
     */
    private void handleGroundItems() {
        if (isNonZero(lacksItem(constants[38]) ? 1 : 0)) {
            return;
        }
        if (isZero(lacksItem(constants[70]) ? 1 : 0)) {
            return;
        }
        System.out.println(lookupStrings[constants[111]]);
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[70];
        // All three lookups are done up front: ground item constants[70], ground item
        // constants[112] and object constants[113].
        TileItem nearest = TileItems.getNearest(ids);
        int[] ids1 = new int[constants[6]];
        ids1[constants[0]] = constants[112];
        TileItem nearest1 = TileItems.getNearest(ids1);
        int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = constants[113];
        TileObject nearest2 = TileObjects.getNearest(ids2);
        // If constants[70] is lying nearby it is picked up first and nothing else happens this
        // call.
        if (isNotNull(nearest)) {
            nearest.interact(lookupStrings[constants[114]]);
            return;
        }
        // While object constants[113] is present the method logs and pauses constants[14], and it
        // will not interact with constants[112] in that call.
        if (isNotNull(nearest2)) {
            System.out.println(lookupStrings[constants[115]]);
            sleep(constants[14]);
        }
        int[] ids3 = new int[constants[6]];
        ids3[constants[0]] = constants[116];
        // Holding constants[116] is required before approaching constants[112]; without it the
        // bank branch withdraws one.
        if (isNonZero(Inventory.contains(ids3) ? 1 : 0)) {
            // Interact only if constants[112] is found, reachable and object constants[113] is
            // absent; otherwise walk to a point on plane constants[11].
            if (isNotNull(nearest1) && isNonZero(Reachable.isInteractable(nearest1) ? 1 : 0) && isNull(nearest2)) {
                nearest1.interact(lookupStrings[constants[117]]);
                return;
            }
            Walker.walkTo(new WorldPoint(constants[118], constants[119], constants[11]));
            "".length();
            return;
        } else {
            if (isZero(Bank.isOpen() ? 1 : 0)) {
                this.handleBankObject();
                return;
            }
            final int[] ids4 = new int[constants[6]];
            ids4[constants[0]] = constants[116];
            if (isNonZero(Bank.contains(ids4) ? 1 : 0)) {
                Bank.withdraw(constants[116], constants[6], WithdrawMode.ITEM);
                return;
            }
        }
        // Reached when the bank is open but has no constants[116].
        System.out.println(lookupStrings[constants[120]]);
    }

    /**
     * Stage 20 step: when both constants[61] and constants[62] are held, uses the first
     * constants[61] on the first constants[62].
     */
    private void combineItems() {
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[61];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            final int[] ids1 = new int[constants[6]];
            ids1[constants[0]] = constants[62];
            if (isNonZero(Inventory.contains(ids1) ? 1 : 0)) {
                System.out.println(lookupStrings[constants[23]]);
                final int[] ids2 = new int[constants[6]];
                ids2[constants[0]] = constants[61];
                final Item first = Inventory.getFirst(ids2);
                final int[] ids3 = new int[constants[6]];
                ids3[constants[0]] = constants[62];
                first.useOn(Inventory.getFirst(ids3));
            }
        }
    }

    /**
     * Only when item itemId is not held, finds the nearest object named objectName and performs
     * action on it, walks toward it if it is not reachable, or walks to point when no such object
     * is loaded.
     */
    public void interactOrWalk(final int itemId, final WorldPoint point, final String objectName, final String action) {
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = itemId;
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            final String[] names = new String[constants[6]];
            names[constants[0]] = objectName;
            // The nearest object is looked up again before each use, so every call after this one
            // queries the scene anew.
            final TileObject nearest = TileObjects.getNearest(names);
            if (isNotNull(nearest)) {
                final String[] names2 = new String[constants[6]];
                names2[constants[0]] = objectName;
                if (isNonZero(Reachable.isInteractable(TileObjects.getNearest(names2)) ? 1 : 0)) {
                    final String[] names3 = new String[constants[6]];
                    names3[constants[0]] = objectName;
                    TileObjects.getNearest(names3).interact(action);
                    "".length();
                    if (null != null) {
                        return;
                    }
                    return;
                } else {
                    final String[] names4 = new String[constants[6]];
                    names4[constants[0]] = objectName;
                    // Unreachable but visible objects are approached with Movement.walkTo on the
                    // object's tile; the missing-object case uses Walker.walkTo with the supplied
                    // point.
                    Movement.walkTo(TileObjects.getNearest(names4).getWorldLocation());
                    "".length();
                    if (((0x37 ^ 0x26) & ~(0x72 ^ 0x63)) > "   ".length()) {
                        return;
                    }
                    return;
                }
            } else {
                System.out.println(lookupStrings[constants[169]]);
                Walker.walkTo(point);
                "".length();
            }
        }
    }

    /**
     * Final stage-0 step after runRoutine: once canProceed confirms every prerequisite is held, it
     * talks to NPC constants[7] and answers its dialog.
     */
    private void handleNpcDialog() {
        if (isZero(this.canProceed() ? 1 : 0)) {
            return;
        }
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[7];
        final NPC nearest = NPCs.getNearest(ids);
        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            // An amount prompt inside the dialog is answered with 1 before the options script is
            // invoked.
            if (isNonZero(Dialog.isEnterInputOpen() ? 1 : 0)) {
                Dialog.enterAmount(constants[6]);
            }
            // Script of constants[10] entries, the same sequence talkToStartNpc sends to the same
            // NPC.
            final DialogOption[] options = new DialogOption[constants[10]];
            options[constants[0]] = DialogOption.NPC_CONTINUE;
            options[constants[6]] = DialogOption.CHAT_OPTION_ONE;
            options[constants[11]] = DialogOption.PLAYER_CONTINUE;
            options[constants[12]] = DialogOption.NPC_CONTINUE;
            options[constants[13]] = DialogOption.PLAIN_CONTINUE;
            options[constants[14]] = DialogOption.CHAT_OPTION_ONE;
            Dialog.invokeDialog(options);
            return;
        }
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            nearest.interact(lookupStrings[constants[26]]);
            "".length();
            if (((0x56 ^ 0x8) & ~(0x25 ^ 0x7b)) < ((0x37 ^ 0x26) & ~(0x4c ^ 0x5d))) {
                return;
            }
        } else {
            Walker.walkTo(new WorldPoint(constants[8], constants[9], constants[0]));
            "".length();
        }
    }

    private static boolean isNotEqual(final int first, final int second) {
        return first != second;
    }

    /**
     * Gathering step that acts only when constants[69] is held and fewer than two of constants[63]
     * are; it interacts with object constants[135] to obtain more.
     */
    private void handleSecondObject() {
        if (isNonZero(lacksItem(constants[69]) ? 1 : 0)) {
            return;
        }
        if (isZero(lacksItemCount(constants[63], constants[11], constants[0] != 0) ? 1 : 0)) {
            return;
        }
        System.out.println(lookupStrings[constants[134]]);
        // Re-checks the count; when the object is missing or unreachable it walks to
        // (constants[137], constants[138]) instead.
        if (isNonZero(lacksItemCount(constants[63], constants[11], constants[0] != 0) ? 1 : 0)) {
            final int[] ids = new int[constants[6]];
            ids[constants[0]] = constants[135];
            final TileObject nearest = TileObjects.getNearest(ids);
            if (!isNotNull(nearest) || !isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(new WorldPoint(constants[137], constants[138], constants[0]));
                "".length();
                return;
            }
            nearest.interact(lookupStrings[constants[136]]);
            "".length();
            if ((0xac ^ 0xa8) < "   ".length()) {
                return;
            }
        }
    }

    /**
     * Stage 50 partner of useItemOnObject: acts only when NPC constants[18] is reachable, then
     * talks to it near (constants[19], constants[20]).
     */
    private void talkToNpcAt() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[18];
        // Because useItemOnObject returns in exactly this reachable case, only one of the two acts
        // in a given call.
        if (isZero(Reachable.isInteractable(NPCs.getNearest(ids)) ? 1 : 0)) {
            return;
        }
        int npcId = constants[18];
        WorldPoint point = new WorldPoint(constants[19], constants[20], constants[0]);
        DialogOption[] options = new DialogOption[constants[21]];
        options[constants[0]] = DialogOption.PLAYER_CONTINUE;
        options[constants[6]] = DialogOption.NPC_CONTINUE;
        options[constants[11]] = DialogOption.PLAYER_CONTINUE;
        options[constants[12]] = DialogOption.NPC_CONTINUE;
        options[constants[13]] = DialogOption.PLAYER_CONTINUE;
        options[constants[14]] = DialogOption.NPC_CONTINUE;
        options[constants[10]] = DialogOption.PLAYER_CONTINUE;
        options[constants[22]] = DialogOption.NPC_CONTINUE;
        options[constants[23]] = DialogOption.NPC_CONTINUE;
        options[constants[24]] = DialogOption.PLAYER_CONTINUE;
        options[constants[25]] = DialogOption.NPC_CONTINUE;
        options[constants[26]] = DialogOption.PLAYER_CONTINUE;
        options[constants[27]] = DialogOption.NPC_CONTINUE;
        options[constants[28]] = DialogOption.NPC_CONTINUE;
        options[constants[29]] = DialogOption.PLAYER_CONTINUE;
        options[constants[30]] = DialogOption.NPC_CONTINUE;
        options[constants[31]] = DialogOption.NPC_CONTINUE;
        options[constants[32]] = DialogOption.PLAYER_CONTINUE;
        options[constants[33]] = DialogOption.NPC_CONTINUE;
        this.talkAndInteract(npcId, point, options);
    }

    private static boolean isLessThan(final int first, final int second) {
        return first < second;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    /**
     * Stage 40 step: uses item constants[35] on NPC constants[34] when it is reachable, otherwise
     * walks to (constants[36], constants[37]).
     */
    private void useItemOnNpc() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[34];
        final NPC nearest = NPCs.getNearest(ids);
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            int[] ids1 = new int[constants[6]];
            ids1[constants[0]] = constants[35];
            Inventory.getFirst(ids1).useOn(nearest);
            "".length();
            if ((6 ^ 0x3b ^ (0x64 ^ 0x5d)) < " ".length()) {
                return;
            }
        } else {
            Walker.walkTo(new WorldPoint(constants[36], constants[37], constants[0]));
            "".length();
        }
    }

    /**
     * Stage 20 step that runs only when constants[57] and constants[61] are not held but
     * constants[62] is; it uses item constants[63] on NPC constants[58].
     */
    private void handleNpcChain() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[57];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        int[] ids1 = new int[constants[6]];
        ids1[constants[0]] = constants[61];
        if (isNonZero(Inventory.contains(ids1) ? 1 : 0)) {
            return;
        }
        int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = constants[62];
        if (isZero(Inventory.contains(ids2) ? 1 : 0)) {
            return;
        }
        // An open dialog is advanced with a two-entry continue script instead of starting a new
        // interaction.
        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            DialogOption[] options = new DialogOption[constants[11]];
            options[constants[0]] = DialogOption.PLAYER_CONTINUE;
            options[constants[6]] = DialogOption.PLAIN_CONTINUE;
            Dialog.invokeDialog(options);
            return;
        }
        System.out.println(lookupStrings[constants[24]]);
        int[] ids3 = new int[constants[6]];
        ids3[constants[0]] = constants[58];
        NPC nearest = NPCs.getNearest(ids3);
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            int[] ids4 = new int[constants[6]];
            ids4[constants[0]] = constants[63];
            // With the NPC reachable but no constants[63] held, nothing is done this call.
            if (isNonZero(Inventory.contains(ids4) ? 1 : 0)) {
                int[] ids5 = new int[constants[6]];
                ids5[constants[0]] = constants[63];
                Inventory.getFirst(ids5).useOn(nearest);
                "".length();
                if (-"   ".length() >= 0) {
                    return;
                }
            }
        } else {
            Walker.walkTo(new WorldPoint(constants[59], constants[60], constants[0]));
            "".length();
        }
    }

    /**
     * Stage 10 step: answers any open dialog with the script, otherwise interacts with NPC
     * constants[43] or walks to (constants[44], constants[45]).
     */
    private void handleNpcOrDialog() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[43];
        NPC nearest = NPCs.getNearest(ids);
        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            DialogOption[] options = new DialogOption[constants[21]];
            options[constants[0]] = DialogOption.PLAYER_CONTINUE;
            options[constants[6]] = DialogOption.NPC_CONTINUE;
            options[constants[11]] = DialogOption.PLAYER_CONTINUE;
            options[constants[12]] = DialogOption.NPC_CONTINUE;
            options[constants[13]] = DialogOption.PLAYER_CONTINUE;
            options[constants[14]] = DialogOption.NPC_CONTINUE;
            options[constants[10]] = DialogOption.PLAYER_CONTINUE;
            options[constants[22]] = DialogOption.NPC_CONTINUE;
            options[constants[23]] = DialogOption.NPC_CONTINUE;
            options[constants[24]] = DialogOption.PLAYER_CONTINUE;
            options[constants[25]] = DialogOption.NPC_CONTINUE;
            options[constants[26]] = DialogOption.PLAYER_CONTINUE;
            options[constants[27]] = DialogOption.NPC_CONTINUE;
            options[constants[28]] = DialogOption.NPC_CONTINUE;
            options[constants[29]] = DialogOption.PLAYER_CONTINUE;
            options[constants[30]] = DialogOption.NPC_CONTINUE;
            options[constants[31]] = DialogOption.NPC_CONTINUE;
            options[constants[32]] = DialogOption.PLAYER_CONTINUE;
            options[constants[33]] = DialogOption.NPC_CONTINUE;
            Dialog.invokeDialog(options);
            return;
        }
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            nearest.interact(lookupStrings[constants[25]]);
            "".length();
            if (" ".length() == 0) {
                return;
            }
        } else {
            Walker.walkTo(new WorldPoint(constants[44], constants[45], constants[0]));
            "".length();
        }
    }

    /**
     * Entry point called by the task framework; returns constants[6] != 0 (true) after a known
     * stage was handled, and constants[0] != 0 in the other cases.
     */
    public boolean run() {
        // Any other configured quest makes this task do nothing.
        if (isZero(this.config.quest().equals(Quest2.PRINCE_ALI_RESCUE) ? 1 : 0)) {
            return constants[0] != 0;
        }
        final int questStage = this.getQuestStage();
        // Only act when the player's animation differs from all four values constants[1] to
        // constants[4]; matching any of them skips the call until a later one.
        if (isNotEqual(Players.getLocal().getAnimation(), constants[1]) && isNotEqual(Players.getLocal().getAnimation(), constants[2]) && isNotEqual(Players.getLocal().getAnimation(), constants[3]) && !isEqual(Players.getLocal().getAnimation(), constants[4])) {
            // Stages at or above constants[5] are not handled here.
            if (isGreaterOrEqual(questStage, constants[5])) {
                return constants[0] != 0;
            }
            System.out.println("" + questStage);
            // Stage values are the quest variable read by getQuestStage; unlisted values fall to
            // default and act like the early returns.
            switch (questStage) {
                case 0: {
                    this.runRoutine();
                    sleep(constants[6]);
                    this.handleNpcDialog();
                    "".length();
                    if ("   ".length() <= 0) {
                        return ((0x7c ^ 0 ^ (0xe1 ^ 0x93)) & (5 ^ 0x5d ^ (0x16 ^ 0x40) ^ -" ".length()) & 1) != 0x0;
                    }
                    break;
                }
                case 10: {
                    this.handleNpcOrDialog();
                    "".length();
                    if ("   ".length() == 0) {
                        return ((2 ^ 0x11) & ~(0x20 ^ 0x33) & 1) != 0x0;
                    }
                    break;
                }
                case 20: {
                    // Stage 20 calls seven handlers in order; each checks which of constants[57],
                    // constants[61], constants[62], constants[46], constants[39] and constants[38]
                    // are held, so as items change the active handler moves along this list.
                    this.talkToNpcOptions();
                    this.handleNpcChain();
                    this.combineItems();
                    this.handleNpcDialogB();
                    this.talkToNpcDialogA();
                    this.talkToNpcDialogB();
                    this.talkToNpcFinal();
                    "".length();
                    if (" ".length() < " ".length()) {
                        return ((0xab ^ 0xb2 ^ (0x24 ^ 0x6a)) & (60 + 189 - 186 + 182 ^ 67 + 44 - -8 + 43 ^ -" ".length()) & 1) != 0x0;
                    }
                    break;
                }
                case 30: {
                    // Stages 30 and 31 share handleStartupDialogA.
                    this.handleStartupDialogA();
                    "".length();
                    if (-"   ".length() >= 0) {
                        return ((0xa ^ 0x56) & ~(0xe ^ 0x52) & 1) != 0x0;
                    }
                    break;
                }
                case 31: {
                    this.handleStartupDialogA();
                    "".length();
                    if ("   ".length() != "   ".length()) {
                        return ((0xcc ^ 0xaa ^ (0x39 ^ 0x1d)) & (0x6a ^ 0x7b ^ (0xf3 ^ 0xa0) ^ -" ".length()) & 1) != 0x0;
                    }
                    break;
                }
                case 40: {
                    this.useItemOnNpc();
                    "".length();
                    if (null != null) {
                        return ((0xc9 ^ 0xb8 ^ (0x15 ^ 0x7e)) & (17 + 203 - 186 + 189 ^ 73 + 168 - 164 + 120 ^ -" ".length()) & 1) != 0x0;
                    }
                    break;
                }
                case 50: {
                    // useItemOnObject acts only when NPC constants[18] is not reachable and
                    // talkToNpcAt only when it is, so one call does at most one of them.
                    this.useItemOnObject();
                    this.talkToNpcAt();
                    "".length();
                    if (-" ".length() != -" ".length()) {
                        return ((121 + 135 - 201 + 86 ^ 106 + 31 - 107 + 107) & (0x3b ^ 0xa ^ (0x4f ^ 0x7a) ^ -" ".length()) & 1) != 0x0;
                    }
                    break;
                }
                case 100: {
                    this.talkToStartNpc();
                    "".length();
                    if (-" ".length() > " ".length()) {
                        return ("   ".length() & ("   ".length() ^ -" ".length()) & 1) != 0x0;
                    }
                    break;
                }
                default: {
                    return constants[0] != 0;
                }
            }
            return constants[6] != 0;
        }
        return constants[0] != 0;
    }

    /**
     * Stage 20 opening step: runs only when neither constants[57] nor constants[62] is held and
     * talks to NPC constants[64] near (constants[65], constants[66]).
     */
    private void talkToNpcOptions() {
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[57];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = constants[62];
        if (isNonZero(Inventory.contains(ids2) ? 1 : 0)) {
            return;
        }
        final int npcId = constants[64];
        final WorldPoint worldPoint = new WorldPoint(constants[65], constants[66], constants[0]);
        final DialogOption[] options = new DialogOption[constants[21]];
        options[constants[0]] = DialogOption.NPC_CONTINUE;
        options[constants[6]] = DialogOption.CHAT_OPTION_ONE;
        options[constants[11]] = DialogOption.PLAYER_CONTINUE;
        options[constants[12]] = DialogOption.NPC_CONTINUE;
        options[constants[13]] = DialogOption.CHAT_OPTION_TWO;
        options[constants[14]] = DialogOption.PLAYER_CONTINUE;
        options[constants[10]] = DialogOption.NPC_CONTINUE;
        options[constants[22]] = DialogOption.CHAT_OPTION_ONE;
        options[constants[23]] = DialogOption.PLAYER_CONTINUE;
        options[constants[24]] = DialogOption.NPC_CONTINUE;
        options[constants[25]] = DialogOption.QUEST;
        options[constants[26]] = DialogOption.PLAIN_CONTINUE;
        options[constants[27]] = DialogOption.NPC_CONTINUE;
        options[constants[28]] = DialogOption.PLAYER_CONTINUE;
        options[constants[29]] = DialogOption.PLAYER_CONTINUE;
        options[constants[30]] = DialogOption.NPC_CONTINUE;
        options[constants[31]] = DialogOption.NPC_CONTINUE;
        options[constants[32]] = DialogOption.PLAYER_CONTINUE;
        options[constants[33]] = DialogOption.NPC_CONTINUE;
        this.talkAndInteract(npcId, worldPoint, options);
    }

    /**
     * Gathering step that acts only when constants[70], constants[71] and constants[67] are all
     * held and constants[72] is not; it gets constants[83] and then hands over to
     * handleQuestItemsAlt.
     */
    private void handleGroundItemsAlt() {
        if (isNonZero(lacksItem(constants[70]) ? 1 : 0)) {
            return;
        }
        // Returns when constants[71] is missing; the next check returns when constants[67] is
        // missing, so both must be held to continue.
        if (isNonZero(lacksItem(constants[71]) ? 1 : 0) && isZero(lacksItem(constants[67]) ? 1 : 0)) {
            return;
        }
        if (isNonZero(lacksItem(constants[67]) ? 1 : 0)) {
            return;
        }
        if (isZero(lacksItem(constants[72]) ? 1 : 0)) {
            return;
        }
        System.out.println(lookupStrings[constants[53]]);
        // Without constants[83], pick up the nearest ground item named lookupStrings[54] when
        // reachable, else walk to (constants[84], constants[85]).
        if (isNonZero(lacksItem(constants[83]) ? 1 : 0)) {
            final String[] names = new String[constants[6]];
            names[constants[0]] = lookupStrings[constants[54]];
            final TileItem nearest = TileItems.getNearest(names);
            if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                nearest.interact(lookupStrings[constants[55]]);
                return;
            }
            Walker.walkTo(new WorldPoint(constants[84], constants[85], constants[0]));
            "".length();
        } else {
            this.handleQuestItemsAlt();
        }
    }

    // True when the inventory does not contain the item.
    private boolean lacksItem(final int itemId) {
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = itemId;
        int result;
        // result is constants[6] (1) when the item is absent and constants[0] otherwise, and only
        // bit 0 of result is returned.
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            result = constants[6];
            "".length();
            if (((0x60 ^ 0x6d) & ~(0x91 ^ 0x9c)) > (0x3d ^ 0x39)) {
                return ((0x35 ^ 0x6e) & ~(0x18 ^ 0x43) & 1) != 0x0;
            }
        } else {
            result = constants[0];
        }
        return (result & 1) != 0x0;
    }

    /**
     * The quest variable id comes from QuestVarp; run switches on this value to choose the stage
     * handler.
     */
    private int getQuestStage() {
        return Vars.getVarp(QuestVarp.QUEST_PRINCE_ALI_RESCUE.getId());
    }

    /**
     * Stage 100 step: if handleStartupNpc reports the NPC constants[15] is visible but unreachable
     * it stops there; otherwise it talks to NPC constants[7] near (constants[8], constants[9]).
     */
    private void talkToStartNpc() {
        if (isNonZero(this.handleStartupNpc() ? 1 : 0)) {
            return;
        }
        final int npcId = constants[7];
        final WorldPoint worldPoint = new WorldPoint(constants[8], constants[9], constants[0]);
        final DialogOption[] options = new DialogOption[constants[10]];
        options[constants[0]] = DialogOption.NPC_CONTINUE;
        options[constants[6]] = DialogOption.CHAT_OPTION_ONE;
        options[constants[11]] = DialogOption.PLAYER_CONTINUE;
        options[constants[12]] = DialogOption.NPC_CONTINUE;
        options[constants[13]] = DialogOption.PLAIN_CONTINUE;
        options[constants[14]] = DialogOption.CHAT_OPTION_ONE;
        this.talkAndInteract(npcId, worldPoint, options);
    }

    /**
     * Checks the full prerequisite list in a fixed order and returns false at the first missing
     * entry, logging a message for most of them; true only when everything is present.
     */
    private boolean canProceed() {
        // The first two count-free checks differ: constants[67] and the pair-count of
        // constants[63] fail without a log line.
        if (isNonZero(lacksItem(constants[67]) ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNonZero(lacksItemCount(constants[68], constants[12], constants[0] != 0) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[27]]);
            return constants[0] != 0;
        }
        if (isNonZero(lacksItemCount(constants[63], constants[11], constants[0] != 0) ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNonZero(lacksItem(constants[69]) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[28]]);
            return constants[0] != 0;
        }
        if (isNonZero(lacksItem(constants[70]) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[29]]);
            return constants[0] != 0;
        }
        if (isNonZero(lacksItem(constants[71]) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[30]]);
            return constants[0] != 0;
        }
        if (isNonZero(lacksItem(constants[72]) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[31]]);
            return constants[0] != 0;
        }
        if (isNonZero(lacksItem(constants[38]) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[32]]);
            return constants[0] != 0;
        }
        if (isNonZero(lacksItem(constants[73]) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[33]]);
            return constants[0] != 0;
        }
        // Needs at least three of constants[74]; for example two held makes lacksItemCount true
        // and this returns false after logging lookupStrings[21].
        if (isNonZero(lacksItemCount(constants[74], constants[12], constants[0] != 0) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[21]]);
            return constants[0] != 0;
        }
        if (isNonZero(lacksItem(constants[35]) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[48]]);
            return constants[0] != 0;
        }
        final int stacks = constants[6];
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[75];
        // Stacked count of constants[75] must reach constants[76]; ensureItemStock tops it up to
        // constants[108].
        if (isLessThan(Inventory.getCount(stacks != 0, ids), constants[76])) {
            System.out.println(lookupStrings[constants[49]]);
            return constants[0] != 0;
        }
        return constants[6] != 0;
    }

    /**
     * Shared dialog driver: each call does one thing, either pass the whole script to
     * Dialog.invokeDialog when a dialog is open, or start talking to NPC npcId, or walk toward
     * point; callers rely on being called again to move through the conversation.
     */
    private void talkAndInteract(final int npcId, final WorldPoint point, final DialogOption... options) {
        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            Dialog.invokeDialog(options);
            return;
        }
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = npcId;
        final NPC nearest = NPCs.getNearest(ids);
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            // lookupStrings[constants[12]] is the action used for every NPC conversation started
            // here.
            nearest.interact(lookupStrings[constants[12]]);
            "".length();
            if ("  ".length() != "  ".length()) {
                return;
            }
        } else {
            // Reached when the NPC is not loaded or not reachable; the walk target is the caller's
            // fixed point.
            System.out.println(lookupStrings[constants[13]]);
            Walker.walkTo(point);
            "".length();
        }
    }

    private static boolean isGreaterOrEqual(final int first, final int second) {
        return first >= second;
    }

    /**
     * Buys constants[74] once constants[73] is held, stopping when at least three are carried
     * (stacks flag constants[0] != 0).
     */
    private void handleShopNpc() {
        if (isNonZero(lacksItem(constants[73]) ? 1 : 0)) {
            return;
        }
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[74];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            final int stacks = constants[0];
            final int[] ids2 = new int[constants[6]];
            ids2[constants[0]] = constants[74];
            if (isGreaterOrEqual(Inventory.getCount(stacks != 0, ids2), constants[12])) {
                return;
            }
        }
        final int[] ids3 = new int[constants[6]];
        ids3[constants[0]] = constants[77];
        final NPC nearest = NPCs.getNearest(ids3);
        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            // An amount prompt is answered with 1 before the four-entry shop dialog script.
            if (isNonZero(Dialog.isEnterInputOpen() ? 1 : 0)) {
                Dialog.enterAmount(constants[6]);
            }
            final DialogOption[] options = new DialogOption[constants[13]];
            options[constants[0]] = DialogOption.NPC_CONTINUE;
            options[constants[6]] = DialogOption.CHAT_OPTION_ONE;
            options[constants[11]] = DialogOption.PLAYER_CONTINUE;
            options[constants[12]] = DialogOption.NPC_CONTINUE;
            Dialog.invokeDialog(options);
            return;
        }
        // With no dialog open, interact with NPC constants[77] using lookupStrings[50], or walk to
        // (constants[78], constants[79]).
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            nearest.interact(lookupStrings[constants[50]]);
            "".length();
            if (null != null) {
                return;
            }
        } else {
            Walker.walkTo(new WorldPoint(constants[78], constants[79], constants[0]));
            "".length();
        }
    }

    /**
     * Stage 50 step: while NPC constants[18] is unreachable, uses item constants[17] on object
     * constants[16]; if the object is seen but unreachable it walks to the object's tile, and if
     * it is not loaded nothing happens.
     */
    private void useItemOnObject() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[18];
        if (isNonZero(Reachable.isInteractable(NPCs.getNearest(ids)) ? 1 : 0)) {
            return;
        }
        int[] ids1 = new int[constants[6]];
        ids1[constants[0]] = constants[16];
        final TileObject nearest = TileObjects.getNearest(ids1);
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            int[] ids2 = new int[constants[6]];
            ids2[constants[0]] = constants[17];
            Inventory.getFirst(ids2).useOn(nearest);
            "".length();
            if (((0x9e ^ 0xbd ^ (0xc ^ 0x6b)) & (0xd0 ^ 0x92 ^ (0x1a ^ 0x1c) ^ -" ".length())) == (0x37 ^ 0x11 ^ (0xbf ^ 0x9d))) {
                return;
            }
        } else if (isNotNull(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            "".length();
        }
    }

    /**
     * Stage 20 step used only while constants[38] is missing: if constants[39] is already held it
     * only logs, otherwise it talks to NPC constants[40] near (constants[41], constants[42]).
     */
    private void talkToNpcFinal() {
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[38];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = constants[39];
        if (isNonZero(Inventory.contains(ids2) ? 1 : 0)) {
            System.out.println(lookupStrings[constants[11]]);
            return;
        }
        final int npcId = constants[40];
        final WorldPoint worldPoint = new WorldPoint(constants[41], constants[42], constants[0]);
        final DialogOption[] options = new DialogOption[constants[21]];
        options[constants[0]] = DialogOption.PLAYER_CONTINUE;
        options[constants[6]] = DialogOption.NPC_CONTINUE;
        options[constants[11]] = DialogOption.PLAYER_CONTINUE;
        options[constants[12]] = DialogOption.NPC_CONTINUE;
        options[constants[13]] = DialogOption.PLAYER_CONTINUE;
        options[constants[14]] = DialogOption.NPC_CONTINUE;
        options[constants[10]] = DialogOption.PLAYER_CONTINUE;
        options[constants[22]] = DialogOption.NPC_CONTINUE;
        options[constants[23]] = DialogOption.NPC_CONTINUE;
        options[constants[24]] = DialogOption.PLAYER_CONTINUE;
        options[constants[25]] = DialogOption.NPC_CONTINUE;
        options[constants[26]] = DialogOption.PLAYER_CONTINUE;
        options[constants[27]] = DialogOption.NPC_CONTINUE;
        options[constants[28]] = DialogOption.NPC_CONTINUE;
        options[constants[29]] = DialogOption.PLAYER_CONTINUE;
        options[constants[30]] = DialogOption.NPC_CONTINUE;
        options[constants[31]] = DialogOption.NPC_CONTINUE;
        options[constants[32]] = DialogOption.PLAYER_CONTINUE;
        options[constants[33]] = DialogOption.NPC_CONTINUE;
        this.talkAndInteract(npcId, worldPoint, options);
    }

    // Decodes an obfuscated string: DES with a key taken from a digest of the given key.
    private static String decryptDesKeyed(String encoded, String key) {
        try {
            // The digest of the UTF-8 key is cut or zero-padded by Arrays.copyOf to constants[23]
            // bytes before being used as the DES key.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[23]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[11] is 2, which is Cipher.DECRYPT_MODE.
            cipher.init(constants[11], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    /**
     * Stage 20 step that runs only while constants[46] is missing and constants[57] is held; it
     * answers NPC constants[58]'s dialog with the script below or starts talking to it.
     */
    private void handleNpcDialogB() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[46];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = constants[57];
        if (isZero(Inventory.contains(ids2) ? 1 : 0)) {
            return;
        }
        System.out.println(lookupStrings[constants[14]]);
        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            // Script of constants[26] entries whose second choice is CHAT_OPTION_TWO, unlike
            // handleNpcDialog's script.
            DialogOption[] options = new DialogOption[constants[26]];
            options[constants[0]] = DialogOption.NPC_CONTINUE;
            options[constants[6]] = DialogOption.CHAT_OPTION_TWO;
            options[constants[11]] = DialogOption.PLAYER_CONTINUE;
            options[constants[12]] = DialogOption.NPC_CONTINUE;
            options[constants[13]] = DialogOption.CHAT_OPTION_ONE;
            options[constants[14]] = DialogOption.PLAYER_CONTINUE;
            options[constants[10]] = DialogOption.NPC_CONTINUE;
            options[constants[22]] = DialogOption.PLAIN_CONTINUE_TWO;
            options[constants[23]] = DialogOption.NPC_CONTINUE;
            options[constants[24]] = DialogOption.PLAIN_CONTINUE;
            options[constants[25]] = DialogOption.NPC_CONTINUE;
            Dialog.invokeDialog(options);
            return;
        }
        int[] ids3 = new int[constants[6]];
        ids3[constants[0]] = constants[58];
        NPC nearest = NPCs.getNearest(ids3);
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            nearest.interact(lookupStrings[constants[10]]);
            "".length();
            if (-" ".length() >= 0) {
                return;
            }
        } else {
            // NPC missing or unreachable: log and walk to the same point handleNpcChain uses.
            System.out.println(lookupStrings[constants[22]]);
            Walker.walkTo(new WorldPoint(constants[59], constants[60], constants[0]));
            "".length();
        }
    }

    /**
     * Production step that acts only when constants[67] is held and fewer than three of
     * constants[68] are; it fetches tool constants[140], gathers from an NPC until the total
     * reaches three, then runs production on an object.
     */
    private void handleBankAndProduction() {
        if (isNonZero(lacksItem(constants[67]) ? 1 : 0)) {
            return;
        }
        if (isZero(lacksItemCount(constants[68], constants[12], constants[0] != 0) ? 1 : 0)) {
            return;
        }
        System.out.println(lookupStrings[constants[139]]);
        // Without constants[140], open the bank on one call and withdraw one on a later call.
        if (isNonZero(lacksItem(constants[140]) ? 1 : 0)) {
            if (isZero(Bank.isOpen() ? 1 : 0)) {
                handleBankObject();
                return;
            }
            int[] ids = new int[constants[6]];
            ids[constants[0]] = constants[140];
            if (isNonZero(Bank.contains(ids) ? 1 : 0)) {
                Bank.withdraw(constants[140], constants[6], WithdrawMode.ITEM);
                return;
            }
            System.out.println(lookupStrings[constants[141]]);
        }
        // getTotalItemCount adds constants[146] and constants[68]; for example one of each totals
        // 2, which is below 3, so gathering continues.
        if (isZero(lacksItem(constants[140]) ? 1 : 0) && isLessThan(getTotalItemCount(), constants[12])) {
            // Picks the nearest NPC by name lookupStrings[173] that offers action
            // lookupStrings[174]; an NPC whose id is constants[142] is then skipped.
            final NPC nearest = NPCs.getNearest(npc -> isNonZero(npc.getName().equals(lookupStrings[constants[173]]) ? 1 : 0) && isNonZero(npc.hasAction(lookupStrings[constants[174]]) ? 1 : 0));
            if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0) && isNotEqual(nearest.getId(), constants[142])) {
                nearest.interact(lookupStrings[constants[143]]);
                return;
            }
            Walker.walkTo(new WorldPoint(constants[144], constants[145], constants[0]));
            "".length();
        }
        // Production needs exactly three in total and at least one constants[146]; for example one
        // constants[146] plus two constants[68] starts it.
        if (isEqual(getTotalItemCount(), constants[12])) {
            int[] ids = new int[constants[6]];
            ids[constants[0]] = constants[146];
            if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
                if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
                    Dialog.continueSpace();
                }
                // Production is only started when the animation is -1 (constants[147]), so it is
                // not restarted while the player is busy.
                if (isNotEqual(Players.getLocal().getAnimation(), constants[147])) {
                    return;
                }
                String[] names = new String[constants[6]];
                names[constants[0]] = lookupStrings[constants[148]];
                TileObject nearest = TileObjects.getNearest(names);
                if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                    // The object is interacted with only when the production interface is closed,
                    // and chooseOption is then called in the same call.
                    if (isZero(Production.isOpen() ? 1 : 0)) {
                        nearest.interact(lookupStrings[constants[149]]);
                    }
                    Production.chooseOption(lookupStrings[constants[150]]);
                    return;
                }
                // Walk target plane is constants[6], unlike the plane constants[0] most other
                // walks use.
                Walker.walkTo(new WorldPoint(constants[151], constants[85], constants[6]));
                "".length();
                return;
            }
        }
    }

    /**
     * Gathering step that acts only when constants[70] is held and constants[71] is not; it
     * fetches constants[103] from the bank and uses it on object constants[105].
     */
    private void handleBankMaterials() {
        if (isNonZero(lacksItem(constants[70]) ? 1 : 0)) {
            return;
        }
        int stacks = constants[6];
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[75];
        // This check cannot pass once the previous return has confirmed constants[70] is held,
        // because its second half needs constants[70] to be missing.
        if (isLessThan(Inventory.getCount(stacks != 0, ids), constants[76]) && isNonZero(lacksItem(constants[70]) ? 1 : 0)) {
            return;
        }
        if (isZero(lacksItem(constants[71]) ? 1 : 0)) {
            return;
        }
        System.out.println(lookupStrings[constants[102]]);
        // Same bank-then-use sequence as in handleInventoryItems: withdraw one constants[103] on a
        // later call after the bank opens.
        if (isNonZero(lacksItem(constants[103]) ? 1 : 0) && isNonZero(lacksItem(constants[71]) ? 1 : 0)) {
            if (isZero(Bank.isOpen() ? 1 : 0)) {
                handleBankObject();
                return;
            }
            int[] ids1 = new int[constants[6]];
            ids1[constants[0]] = constants[103];
            if (isNonZero(Bank.contains(ids1) ? 1 : 0)) {
                Bank.withdraw(constants[103], constants[6], WithdrawMode.ITEM);
                return;
            }
            System.out.println(lookupStrings[constants[104]]);
        }
        if (isNonZero(lacksItem(constants[71]) ? 1 : 0) && isZero(lacksItem(constants[103]) ? 1 : 0)) {
            int[] ids1 = new int[constants[6]];
            ids1[constants[0]] = constants[105];
            TileObject nearest = TileObjects.getNearest(ids1);
            if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                int[] ids2 = new int[constants[6]];
                ids2[constants[0]] = constants[103];
                Inventory.getFirst(ids2).useOn(nearest);
                "".length();
                if (" ".length() == ((20 + 15 - 32 + 163 ^ 108 + 62 - 75 + 40) & (0xdd ^ 0xaf ^ (0x72 ^ 0x21) ^ -" ".length()))) {
                    return;
                }
            } else {
                Walker.walkTo(new WorldPoint(constants[106], constants[107], constants[0]));
                "".length();
                return;
            }
        }
    }

    // Decodes an obfuscated string: Base64, then XOR with the repeating key.
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int index = 0;
        for (final char c : encoded.toCharArray()) {
            // Each decoded char is XORed with the key char at index modulo key length; with a
            // three-char key, index 4 uses keyChars[1].
            sb.append((char)(c ^ keyChars[index % keyChars.length]));
            "".length();
            ++index;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Buys constants[73] once constants[35] is held: if a shop is open one is bought, and in the
     * same call NPC constants[80] is interacted with or walked to.
     */
    private void handleQuestItems() {
        if (isNonZero(lacksItem(constants[35]) ? 1 : 0)) {
            return;
        }
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[73];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = constants[80];
        NPC nearest = NPCs.getNearest(ids2);
        if (isNonZero(Shop.isOpen() ? 1 : 0)) {
            Shop.buyOne(constants[73]);
        }
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            nearest.interact(lookupStrings[constants[52]]);
            "".length();
            if ("  ".length() <= 0) {
                return;
            }
            return;
        }
        Walker.walkTo(new WorldPoint(constants[81], constants[82], constants[0]));
        "".length();
    }

    /**
     * Buys constants[35] once constants[72] is held, from NPC constants[64] (the NPC
     * talkToNpcOptions also talks to), walking to (constants[65], constants[66]) when it is not
     * reachable.
     */
    private void handleShopNpcAlt() {
        if (isNonZero(lacksItem(constants[72]) ? 1 : 0)) {
            return;
        }
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[35];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = constants[64];
        final NPC nearest = NPCs.getNearest(ids2);
        // Buying and interacting can both happen in one call, since the shop check does not
        // return.
        if (isNonZero(Shop.isOpen() ? 1 : 0)) {
            Shop.buyOne(constants[35]);
        }
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            nearest.interact(lookupStrings[constants[51]]);
            "".length();
            if (((0xdc ^ 0x9c) & ~(0x5a ^ 0x1a)) != 0x0) {
                return;
            }
        } else {
            Walker.walkTo(new WorldPoint(constants[65], constants[66], constants[0]));
            "".length();
        }
    }

    // True unless the inventory holds at least the given amount of the item.
    private boolean lacksItemCount(final int itemId, final int amount, final boolean stacks) {
        final int[] ids = new int[constants[6]];
        ids[constants[0]] = itemId;
        // Presence is checked first; for example with amount 3 and two held this returns true, and
        // with three or more held it returns false.
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            return constants[6] != 0;
        }
        final int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = itemId;
        if (isGreaterOrEqual(Inventory.getCount(stacks, ids2), amount)) {
            return constants[0] != 0;
        }
        return constants[6] != 0;
    }

    /**
     * Array length is constants[16]; only the slots assigned below are filled and the rest stay
     * null. Each slot uses one of the three decoders, and a decoder failure stores null.
     */
    private static void initStrings() {
        lookupStrings = new String[constants[16]];
        lookupStrings[constants[0]] = decodeXor("", "");
        lookupStrings[constants[6]] = decryptCipher("", "");
        lookupStrings[constants[11]] = decryptDesKeyed("", "");
        lookupStrings[constants[12]] = decryptCipher("", "");
        lookupStrings[constants[13]] = decryptCipher("", "");
        lookupStrings[constants[14]] = decryptCipher("", "");
        lookupStrings[constants[10]] = decryptDesKeyed("", "");
        lookupStrings[constants[22]] = decryptCipher("", "");
        lookupStrings[constants[23]] = decodeXor("", "");
        lookupStrings[constants[24]] = decryptCipher("", "");
        lookupStrings[constants[25]] = decodeXor("", "");
        lookupStrings[constants[26]] = decryptCipher("", "");
        lookupStrings[constants[27]] = decryptDesKeyed("", "");
        lookupStrings[constants[28]] = decryptCipher("", "");
        lookupStrings[constants[29]] = decodeXor("", "");
        lookupStrings[constants[30]] = decryptCipher("", "");
        lookupStrings[constants[31]] = decodeXor("", "");
        lookupStrings[constants[32]] = decryptDesKeyed("", "");
        lookupStrings[constants[33]] = decryptDesKeyed("", "");
        lookupStrings[constants[21]] = decryptCipher("", "");
        lookupStrings[constants[48]] = decryptDesKeyed("", "");
        lookupStrings[constants[49]] = decodeXor("", "");
        lookupStrings[constants[50]] = decodeXor("", "");
        lookupStrings[constants[51]] = decryptDesKeyed("", "");
        lookupStrings[constants[52]] = decodeXor("", "");
        lookupStrings[constants[53]] = decryptDesKeyed("", "");
        lookupStrings[constants[54]] = decryptCipher("", "");
        lookupStrings[constants[55]] = decodeXor("", "");
        lookupStrings[constants[56]] = decodeXor("", "");
        lookupStrings[constants[47]] = decryptDesKeyed("", "");
        lookupStrings[constants[89]] = decryptCipher("", "");
        lookupStrings[constants[90]] = decryptCipher("", "");
        lookupStrings[constants[91]] = decodeXor("", "");
        lookupStrings[constants[94]] = decryptDesKeyed("", "");
        lookupStrings[constants[95]] = decodeXor("", "");
        lookupStrings[constants[96]] = decodeXor("", "");
        lookupStrings[constants[97]] = decryptCipher("", "");
        lookupStrings[constants[98]] = decryptDesKeyed("", "");
        lookupStrings[constants[99]] = decryptDesKeyed("", "");
        lookupStrings[constants[102]] = decodeXor("", "");
        lookupStrings[constants[104]] = decryptCipher("", "");
        lookupStrings[constants[109]] = decryptDesKeyed("", "");
        lookupStrings[constants[110]] = decryptDesKeyed("", "");
        lookupStrings[constants[111]] = decryptDesKeyed("", "");
        lookupStrings[constants[114]] = decryptDesKeyed("", "");
        lookupStrings[constants[115]] = decryptCipher("", "");
        lookupStrings[constants[117]] = decodeXor("", "");
        lookupStrings[constants[120]] = decryptCipher("", "");
        lookupStrings[constants[121]] = decodeXor("", "");
        lookupStrings[constants[124]] = decodeXor("", "");
        lookupStrings[constants[129]] = decryptCipher("", "");
        lookupStrings[constants[133]] = decodeXor("", "");
        lookupStrings[constants[134]] = decodeXor("", "");
        lookupStrings[constants[136]] = decodeXor("", "");
        lookupStrings[constants[139]] = decryptDesKeyed("", "");
        lookupStrings[constants[141]] = decryptDesKeyed("", "");
        lookupStrings[constants[143]] = decryptDesKeyed("", "");
        lookupStrings[constants[148]] = decodeXor("", "");
        lookupStrings[constants[149]] = decodeXor("", "");
        lookupStrings[constants[150]] = decryptCipher("", "");
        lookupStrings[constants[152]] = decryptCipher("", "");
        lookupStrings[constants[154]] = decodeXor("", "");
        lookupStrings[constants[159]] = decryptDesKeyed("", "");
        lookupStrings[constants[162]] = decryptCipher("", "");
        lookupStrings[constants[163]] = decryptDesKeyed("", "");
        lookupStrings[constants[164]] = decryptDesKeyed("", "");
        lookupStrings[constants[166]] = decryptDesKeyed("", "");
        lookupStrings[constants[168]] = decodeXor("", "");
        lookupStrings[constants[169]] = decryptCipher("", "");
        lookupStrings[constants[170]] = decodeXor("", "");
        lookupStrings[constants[171]] = decodeXor("", "");
        lookupStrings[constants[172]] = decodeXor("", "");
        lookupStrings[constants[173]] = decryptDesKeyed("", "");
        lookupStrings[constants[174]] = decryptDesKeyed("", "");
        lookupStrings[constants[175]] = decryptDesKeyed("", "");
        lookupStrings[constants[176]] = decryptCipher("", "");
        lookupStrings[constants[177]] = decryptDesKeyed("", "");
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    /**
     * Guice supplies the configuration and quester that run and handleQuestItemsAlt read.
     */
    @Inject
    public PrinceAliRescue(final SquireQuesterConfig config, final SquireQuester quester) {
        this.config = config;
        this.quester = quester;
    }

    /**
     * Unstacked counts of constants[146] and constants[68] added together; handleBankAndProduction
     * compares this sum with 3.
     */
    private int getTotalItemCount() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[146];
        final int count = Inventory.getCount(ids);
        int[] ids2 = new int[constants[6]];
        ids2[constants[0]] = constants[68];
        return count + Inventory.getCount(ids2);
    }

    /**
     * Opens the bank over several calls: it looks for objects named lookupStrings[166] exactly at
     * tile (constants[165], constants[106]) on plane 2.
     */
    private void handleBankObject() {
        if (isZero(Bank.isOpen() ? 1 : 0)) {
            WorldPoint point = new WorldPoint(constants[165], constants[106], constants[11]);
            String[] names = new String[constants[6]];
            names[constants[0]] = lookupStrings[constants[166]];
            List<TileObject> banks = TileObjects.getAt(point, names);
            // No bank object at that tile means the player is elsewhere, so walk to a nearby fixed
            // point on the same plane.
            if (isNonZero(banks.isEmpty() ? 1 : 0)) {
                Walker.walkTo(new WorldPoint(constants[165], constants[167], constants[11]));
                "".length();
                return;
            } else if (isEqual(banks.size(), constants[6])) {
                if (isZero(Reachable.isInteractable(banks.get(constants[0])) ? 1 : 0)) {
                    Walker.walkTo(new WorldPoint(constants[165], constants[167], constants[11]));
                    "".length();
                    return;
                }
                banks.get(constants[0]).interact(lookupStrings[constants[168]]);
                return;
            } else {
                return;
            }
        }
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    /**
     * Returns true when NPC constants[15] is loaded but not reachable, after trying to use item
     * constants[17] on object constants[16] if that object is reachable; false when the NPC is
     * absent or reachable.
     */
    private boolean handleStartupNpc() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[15];
        final NPC nearest = NPCs.getNearest(ids);
        if (isNotNull(nearest) && isZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            int[] ids2 = new int[constants[6]];
            ids2[constants[0]] = constants[16];
            final TileObject nearest2 = TileObjects.getNearest(ids2);
            if (isNotNull(nearest2) && isNonZero(Reachable.isInteractable(nearest2) ? 1 : 0)) {
                int[] ids3 = new int[constants[6]];
                ids3[constants[0]] = constants[17];
                Inventory.getFirst(ids3).useOn(nearest2);
            }
            System.out.println(lookupStrings[constants[0]]);
            return constants[6] != 0;
        } else {
            System.out.println(lookupStrings[constants[6]]);
            return constants[0] != 0;
        }
    }

    /**
     * Follow-on to handleGroundItemsAlt once constants[83] is held; three independent blocks run
     * in order, each gated on quester.isActive() and on holding constants[83], constants[86] and
     * constants[72].
     */
    private void handleQuestItemsAlt() {
        if (isZero(this.quester.isActive() ? 1 : 0)) {
            // While the quester is inactive, obtain constants[86] from the object named
            // lookupStrings[56] with action lookupStrings[47].
            this.interactOrWalk(constants[86], new WorldPoint(constants[87], constants[88], constants[0]), lookupStrings[constants[56]], lookupStrings[constants[47]]);
        }
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[83];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            int[] ids2 = new int[constants[6]];
            ids2[constants[0]] = constants[86];
            if (isNonZero(Inventory.contains(ids2) ? 1 : 0)) {
                String[] names = new String[constants[6]];
                names[constants[0]] = lookupStrings[constants[89]];
                // The presence check uses name lookupStrings[89] but the interaction uses the
                // nearest object named lookupStrings[90]; when the first is absent, walk to a
                // point on plane 2 and stop.
                if (isNotNull(TileObjects.getNearest(names))) {
                    String[] names2 = new String[constants[6]];
                    names2[constants[0]] = lookupStrings[constants[90]];
                    TileObjects.getNearest(names2).interact(lookupStrings[constants[91]]);
                    "".length();
                    if ((0x1e ^ 0x1a) <= 0) {
                        return;
                    }
                } else {
                    Walker.walkTo(new WorldPoint(constants[92], constants[93], constants[11]));
                    "".length();
                    return;
                }
            }
        }
        int[] ids3 = new int[constants[6]];
        ids3[constants[0]] = constants[83];
        if (isNonZero(Inventory.contains(ids3) ? 1 : 0)) {
            int[] ids4 = new int[constants[6]];
            ids4[constants[0]] = constants[86];
            if (isZero(Inventory.contains(ids4) ? 1 : 0)) {
                String[] names = new String[constants[6]];
                names[constants[0]] = lookupStrings[constants[94]];
                // Holding constants[83] without constants[86] leads to interacting with the object
                // named lookupStrings[95], but only when the quester is inactive and an object
                // named lookupStrings[94] is loaded.
                if (isNotNull(TileObjects.getNearest(names)) && isZero(this.quester.isActive() ? 1 : 0)) {
                    String[] names2 = new String[constants[6]];
                    names2[constants[0]] = lookupStrings[constants[95]];
                    TileObjects.getNearest(names2).interact(lookupStrings[constants[96]]);
                }
            }
        }
        // Once the quester is active and constants[72] is still missing, interact with the object
        // named lookupStrings[98], or walk to (constants[100], constants[101]) when the one named
        // lookupStrings[97] is not loaded.
        if (isNonZero(this.quester.isActive() ? 1 : 0)) {
            int[] ids4 = new int[constants[6]];
            ids4[constants[0]] = constants[72];
            if (isZero(Inventory.contains(ids4) ? 1 : 0)) {
                String[] names = new String[constants[6]];
                names[constants[0]] = lookupStrings[constants[97]];
                if (isNotNull(TileObjects.getNearest(names))) {
                    String[] names2 = new String[constants[6]];
                    names2[constants[0]] = lookupStrings[constants[98]];
                    TileObjects.getNearest(names2).interact(lookupStrings[constants[99]]);
                    "".length();
                    if ("  ".length() <= ((0xe1 ^ 0xb1) & ~(0xfe ^ 0xae))) {
                        return;
                    }
                } else {
                    Walker.walkTo(new WorldPoint(constants[100], constants[101], constants[0]));
                    "".length();
                    return;
                }
            }
        }
    }

    // Decodes an obfuscated string with a cipher keyed by a digest of the given key.
    private static String decryptCipher(String encoded, String key) {
        try {
            // The full digest output is the key, and the key and cipher algorithm names come from
            // the string literals passed here.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[11] is 2, Cipher.DECRYPT_MODE; failures print and return null as in
            // decryptDesKeyed.
            cipher.init(constants[11], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stage 20 step that runs only when constants[39] is held; it talks to NPC constants[43] near
     * (constants[44], constants[45]), the same NPC and point as handleNpcOrDialog.
     */
    private void talkToNpcDialogB() {
        int[] ids = new int[constants[6]];
        ids[constants[0]] = constants[39];
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        int npcId = constants[43];
        WorldPoint point = new WorldPoint(constants[44], constants[45], constants[0]);
        DialogOption[] options = new DialogOption[constants[21]];
        options[constants[0]] = DialogOption.PLAYER_CONTINUE;
        options[constants[6]] = DialogOption.NPC_CONTINUE;
        options[constants[11]] = DialogOption.PLAYER_CONTINUE;
        options[constants[12]] = DialogOption.NPC_CONTINUE;
        options[constants[13]] = DialogOption.PLAYER_CONTINUE;
        options[constants[14]] = DialogOption.NPC_CONTINUE;
        options[constants[10]] = DialogOption.PLAYER_CONTINUE;
        options[constants[22]] = DialogOption.NPC_CONTINUE;
        options[constants[23]] = DialogOption.NPC_CONTINUE;
        options[constants[24]] = DialogOption.PLAYER_CONTINUE;
        options[constants[25]] = DialogOption.NPC_CONTINUE;
        options[constants[26]] = DialogOption.PLAYER_CONTINUE;
        options[constants[27]] = DialogOption.NPC_CONTINUE;
        options[constants[28]] = DialogOption.NPC_CONTINUE;
        options[constants[29]] = DialogOption.PLAYER_CONTINUE;
        options[constants[30]] = DialogOption.NPC_CONTINUE;
        options[constants[31]] = DialogOption.NPC_CONTINUE;
        options[constants[32]] = DialogOption.PLAYER_CONTINUE;
        options[constants[33]] = DialogOption.NPC_CONTINUE;
        this.talkAndInteract(npcId, point, options);
    }
}
