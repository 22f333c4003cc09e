/*
 * Drives one quest in the game client as a stage-by-stage state machine: each call to run reads
 * the quest's progress varp and, for stages 0 to 3, calls a fixed set of helpers that walk, talk
 * to NPCs with scripted dialog option sequences, buy from a shop, pick up ground items and use
 * items on objects. Each helper checks its own guard (boolean flags, inventory or equipment
 * contents, region, distance) and takes at most one action, so several helpers can be called in
 * the same run without conflict. The flags are set to true from chat messages and dialog widget
 * text, and they gate which helpers act. All ids, tiles and action strings come from two static
 * tables that are built once when the class loads.
 */
package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(
        name = "Completing Pirates Treasure",
        register = true
)
public class PiratesTreasureTask extends Task {
    /**
     * Set to true by useItemOnObject when the dialog widget shows the text in
     * stringTable[intTable[17]]. Together with gotChestKey, it unlocks talkToStartNpc and stops
     * useItemOnObject once both are true.
     */
    private boolean gotWheelFix;
    /**
     * Set to true by onChatMessage on either of two chat texts. It stops handleChestAndObjects,
     * buyFromShop and handleFinalStage.
     */
    private boolean spokeToSailor;

    /**
     * Holds the action names, object names, widget texts and log lines, indexed through intTable
     * entries. It is filled once by initStringTable during static initialisation.
     */
    private static String[] stringTable;
    /**
     * The constant pool for ids, tile coordinates, widget ids and the indexes into stringTable. It
     * must be filled before stringTable, because the string table's size and every slot index are
     * read from it.
     */
    private static int[] intTable;

    /**
     * Set to true by onChatMessage. It inverts which stage-1 helpers act: handleDialogAndItems and
     * talkToNpcAlt only act when it is true, while most of the other helpers return at once when
     * it is true.
     */
    private boolean questDone;
    private boolean gotChestKey;

    /**
     * Injected by the constructor. run compares its quest() with Quest2.PIRATES_TREASURE and does
     * nothing for any other quest.
     */
    private final SquireQuesterConfig config;

    /**
     * This instance field is initialised after the static block has run, so intTable is already
     * filled. intTable[0] evaluates to 0, so the flag starts false. handleFinalStage sets it to
     * true when a widget shows a matching text; that enables useItemOnObject and stops
     * handleChestAndObjects and handleFinalStage.
     */
    private boolean dialogDone = intTable[0] != 0;

    static {
        // The order is required. initStringTable sizes its array with intTable[88] and calls
        // decoders that read intTable, so running it first would hit a null intTable.
        PiratesTreasureTask.initIntTable();
        PiratesTreasureTask.initStringTable();
    }

    /**
     * Each slot is filled by one of the three decoders, and its index is an intTable entry.
     * intTable[88] works out to 224 ^ 193 = 33 slots. Any slot without an assignment stays null,
     * and a decoder that fails also leaves null there.
     */
    private static void initStringTable() {
        stringTable = new String[intTable[88]];
        stringTable[intTable[0]] = decodeXorString("", "");
        stringTable[intTable[2]] = decryptBlockCipher("", "");
        stringTable[intTable[18]] = decryptBlockCipher("", "");
        stringTable[intTable[19]] = decodeXorString("", "");
        stringTable[intTable[1]] = decryptDes("", "");
        stringTable[intTable[20]] = decryptDes("", "");
        stringTable[intTable[21]] = decodeXorString("", "");
        stringTable[intTable[22]] = decodeXorString("", "");
        stringTable[intTable[23]] = decryptBlockCipher("", "");
        stringTable[intTable[24]] = decryptBlockCipher("", "");
        stringTable[intTable[17]] = decryptBlockCipher("", "");
        stringTable[intTable[40]] = decryptBlockCipher("", "");
        stringTable[intTable[42]] = decryptDes("", "");
        stringTable[intTable[44]] = decodeXorString("", "");
        stringTable[intTable[45]] = decryptBlockCipher("", "");
        stringTable[intTable[47]] = decryptDes("", "");
        stringTable[intTable[48]] = decryptBlockCipher("", "");
        stringTable[intTable[49]] = decryptBlockCipher("", "");
        stringTable[intTable[51]] = decodeXorString("", "");
        stringTable[intTable[60]] = decodeXorString("", "");
        stringTable[intTable[63]] = decryptDes("", "");
        stringTable[intTable[66]] = decryptDes("", "");
        stringTable[intTable[69]] = decryptDes("", "");
        stringTable[intTable[70]] = decryptBlockCipher("", "");
        stringTable[intTable[78]] = decodeXorString("", "");
        stringTable[intTable[79]] = decryptBlockCipher("", "");
        stringTable[intTable[80]] = decodeXorString("", "");
        stringTable[intTable[81]] = decryptDes("", "");
        stringTable[intTable[82]] = decryptBlockCipher("", "");
        stringTable[intTable[83]] = decodeXorString("", "");
        stringTable[intTable[84]] = decodeXorString("", "");
        stringTable[intTable[85]] = decodeXorString("", "");
        stringTable[intTable[86]] = decodeXorString("", "");
    }

    // Base64-decodes the input and XORs it with the repeated key characters.
    private static String decodeXorString(String s, String s2) {
        // The Base64 bytes are read back as UTF-8 text before the XOR, so the XOR works on chars,
        // not on raw bytes.
        final byte[] array = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
        s = new String(array, StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = intTable[0];
        final char[] charArray2 = s.toCharArray();
        // n and i start equal and advance together, so the key index wraps with n % key length.
        // For example, with key "ab" and decoded text "xyz" the output is 'x'^'a', 'y'^'b',
        // 'z'^'a'.
        for (int length = charArray2.length, i = intTable[0]; PiratesTreasureTask.isLessThan(i, length); ++n, ++i) {
            sb.append((char) (charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            if ("  ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Decrypts Base64 input with DES, keyed by the truncated digest of the key string.
    private static String decryptDes(String s, String s2) {
        try {
            // Arrays.copyOf cuts the digest down to intTable[23] bytes, or pads it with zero bytes
            // if the digest is shorter. The result becomes the DES key material.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intTable[23]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // intTable[18] is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(intTable[18], key);
            final byte[] doFinal = instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)));
            return new String(doFinal, StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, including bad Base64, a bad key or bad padding, is printed and returns
            // null, and that null is what ends up in the stringTable slot.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Compares references only. waitForNpcAndWalk uses it to test whether an NPC's interaction
     * target is the local player object itself.
     */
    private static boolean isSameObject(final Object o, final Object obj) {
        return o == obj;
    }

    /**
     * Takes one step per call. While the player is more than 0 tiles from the fixed tile
     * (intTable[61], intTable[62]) it walks there; once the player stands on that tile, it
     * interacts with the first inventory item of id intTable[7] using action
     * stringTable[intTable[63]].
     */
    private void walkToBoatOrFetchItem() {
        if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(intTable[61], intTable[62], intTable[0])))) {
            Walker.walkTo(new WorldPoint(intTable[61], intTable[62], intTable[0]));
            "".length();
            if (null != null) {
                return;
            }
        }
        else {
            final int[] ids = new int[intTable[2]];
            ids[intTable[0]] = intTable[7];
            Inventory.getFirst(ids).interact(stringTable[intTable[63]]);
        }
    }

    /**
     * Shared by every NPC-talking helper, and each call does only one step. If any dialog is open,
     * the whole option sequence is handed to Dialog.invokeDialog and nothing else happens.
     * Otherwise, if the nearest NPC with the id exists and is interactable, it is interacted with
     * using action stringTable[intTable[78]]. If not, a log line is printed and the player walks
     * toward worldPoint.
     */
    private void talkToNpc(final int npcId, final WorldPoint worldPoint, final DialogOption... options) {
        // The open-dialog check comes first, so a conversation started by an earlier call is
        // continued instead of restarted.
        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            Dialog.invokeDialog(options);
            return;
        }
        // The id array has one element: intTable[2] is " ".length(), which is 1, and intTable[0]
        // is 0.
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = npcId;
        final NPC nearest = NPCs.getNearest(ids);
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            nearest.interact(stringTable[intTable[78]]);
            "".length();
            if ((0x39 ^ 0x3d) == " ".length()) {
                return;
            }
        }
        else {
            System.out.println(stringTable[intTable[79]]);
            Walker.walkTo(worldPoint);
            "".length();
        }
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Does nothing once item intTable[7] is in the inventory. Otherwise it takes the nearest
     * ground copy with action stringTable[intTable[70]], or, if no copy is visible, walks to tile
     * (intTable[71], intTable[72]) on plane intTable[2], which is 1.
     */
    private void pickUpItem() {
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[7];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[intTable[2]];
        ids2[intTable[0]] = intTable[7];
        final TileItem nearest = TileItems.getNearest(ids2);
        if (isNotNull(nearest)) {
            nearest.interact(stringTable[intTable[70]]);
            "".length();
            if ((0x63 ^ 0xf ^ (0x16 ^ 0x7e)) < (" ".length() & (" ".length() ^ -" ".length()))) {
                return;
            }
        }
        else {
            Walker.walkTo(new WorldPoint(intTable[71], intTable[72], intTable[2]));
            "".length();
        }
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Same pattern as walkToBoatOrFetchItem, with the tile (intTable[67], intTable[68]) and the
     * action stringTable[intTable[69]]: walk until the distance is 0, then interact with item
     * intTable[7].
     */
    private void fetchItemFromInventory() {
        if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(intTable[67], intTable[68], intTable[0])))) {
            Walker.walkTo(new WorldPoint(intTable[67], intTable[68], intTable[0]));
            "".length();
            if ("   ".length() < ((0x1a ^ 0x48 ^ (0x48 ^ 0x3c)) & (0x4e ^ 0x3b ^ (0x4b ^ 0x18) ^ -" ".length()))) {
                return;
            }
        }
        else {
            final int[] ids = new int[intTable[2]];
            ids[intTable[0]] = intTable[7];
            Inventory.getFirst(ids).interact(stringTable[intTable[69]]);
        }
    }

    /**
     * Acts only while questDone, gotChestKey, spokeToSailor and dialogDone are all false and item
     * intTable[13] is held. This runs after buyFromShop, which stops once intTable[13] is held, so
     * the shop purchase comes before this step.
     */
    private void handleChestAndObjects() {
        if (isNonZero(this.questDone ? 1 : 0)) {
            return;
        }
        if (isNonZero(this.gotChestKey ? 1 : 0)) {
            return;
        }
        if (isNonZero(this.spokeToSailor ? 1 : 0)) {
            return;
        }
        if (isNonZero(this.dialogDone ? 1 : 0)) {
            return;
        }
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[13];
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[intTable[2]];
        ids2[intTable[0]] = intTable[43];
        if (isNonZero(Inventory.contains(ids2) ? 1 : 0)) {
            // While the count of item intTable[43] is below intTable[17], it looks for the nearest
            // object that both offers action stringTable[intTable[85]] and is named
            // stringTable[intTable[86]]. The same count threshold decides when handleFinalStage
            // can start.
            if (isLessThan(Inventory.getCount(intTable[0] != 0, new int[] { intTable[43] }), intTable[17])) {
                final TileObject nearest = TileObjects.getNearest(tileObject -> {
                    final String[] actions = new String[intTable[2]];
                    actions[intTable[0]] = PiratesTreasureTask.stringTable[intTable[85]];
                    int n;
                    // When both tests pass, n becomes intTable[2] (1), so the lambda returns true.
                    // Otherwise n is intTable[0] (0), and (0 & 1) != 0 is false.
                    if (isNonZero(tileObject.hasAction(actions) ? 1 : 0) && isNonZero(tileObject.getName().equals(PiratesTreasureTask.stringTable[intTable[86]]) ? 1 : 0)) {
                        n = intTable[2];
                        "".length();
                        if ("   ".length() < 0) {
                            return (" ".length() & ~" ".length() & 1) != 0;
                        }
                    }
                    else {
                        n = intTable[0];
                    }
                    return (n & 1) != 0;
                });
                // An object that is found but not interactable is skipped, and nothing walks
                // toward it; the helper simply acts on a later call.
                if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                    nearest.interact(stringTable[intTable[48]]);
                }
            }
        }
        final int[] ids3 = new int[intTable[2]];
        ids3[intTable[0]] = intTable[43];
        // This block is not an else branch, but it needs intTable[43] to be absent, while the
        // block above needs it present. In one call only one of them acts unless the inventory
        // changes in between.
        if (isZero(Inventory.contains(ids3) ? 1 : 0)) {
            final TileObject nearest2 = TileObjects.getNearest(tileObject2 -> {
                final String[] actions = new String[intTable[2]];
                actions[intTable[0]] = PiratesTreasureTask.stringTable[intTable[83]];
                int n;
                if (isNonZero(tileObject2.hasAction(actions) ? 1 : 0) && isNonZero(tileObject2.getName().equals(PiratesTreasureTask.stringTable[intTable[84]]) ? 1 : 0)) {
                    n = intTable[2];
                    "".length();
                    if (" ".length() == 0) {
                        return ((0xee ^ 0xba) & ~(0x3f ^ 0x6b) & 1) != 0;
                    }
                }
                else {
                    n = intTable[0];
                }
                return (n & 1) != 0;
            });
            if (isNotNull(nearest2) && isNonZero(Reachable.isInteractable(nearest2) ? 1 : 0)) {
                nearest2.interact(stringTable[intTable[49]]);
            }
        }
    }

    /**
     * Reads the quest's progress varp. run treats its value as the stage: 0 to 3 are handled,
     * while 4 and above (or negative values) make run return false.
     */
    private int getQuestStage() {
        return Vars.getVarp(QuestVarp.QUEST_PIRATES_TREASURE.getId());
    }

    /**
     * Acts only while item intTable[54] is held. It then runs a ten-step option sequence with NPC
     * intTable[55] at tile (intTable[56], intTable[57]).
     */
    private void talkToSailor() {
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[54];
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        this.talkToNpc(intTable[55], new WorldPoint(intTable[56], intTable[57], intTable[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    /**
     * Acts only after handleFinalStage has set dialogDone, and only until questDone is set. First
     * it reads widget (intTable[39], 1) to catch the two texts that set gotChestKey and
     * gotWheelFix, so those flags can be set even on a call that then does nothing else.
     */
    private void useItemOnObject() {
        if (isNonZero(this.questDone ? 1 : 0)) {
            return;
        }
        if (isZero(this.dialogDone ? 1 : 0)) {
            return;
        }
        if (isNotNull(Widgets.get(intTable[39], intTable[2]))) {
            if (isNonZero(Widgets.get(intTable[39], intTable[2]).getText().equals(PiratesTreasureTask.stringTable[intTable[23]]) ? 1 : 0)) {
                this.gotChestKey = (intTable[2] != 0);
                System.out.println(PiratesTreasureTask.stringTable[intTable[24]]);
            }
            if (isNonZero(Widgets.get(intTable[39], intTable[2]).getText().equals(PiratesTreasureTask.stringTable[intTable[17]]) ? 1 : 0)) {
                this.gotWheelFix = (intTable[2] != 0);
                System.out.println(PiratesTreasureTask.stringTable[intTable[40]]);
            }
        }
        // Once both flags are true there is nothing left for this helper, and talkToStartNpc takes
        // over.
        if (isNonZero(this.gotWheelFix ? 1 : 0)) {
            if (isNonZero(this.gotChestKey ? 1 : 0)) {
                return;
            }
        }
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[41];
        final TileObject nearest = TileObjects.getNearest(ids);
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            final int[] ids2 = new int[intTable[2]];
            ids2[intTable[0]] = intTable[13];
            // Using item intTable[13] on the object takes priority and ends the call. The direct
            // interaction below happens only when intTable[13] is gone, intTable[43] is held and
            // gotChestKey is already true.
            if (isNonZero(Inventory.contains(ids2) ? 1 : 0)) {
                final int[] ids3 = new int[intTable[2]];
                ids3[intTable[0]] = intTable[13];
                Inventory.getFirst(ids3).useOn(nearest);
                System.out.println(PiratesTreasureTask.stringTable[intTable[42]]);
                return;
            }
            final int[] ids4 = new int[intTable[2]];
            ids4[intTable[0]] = intTable[43];
            if (isNonZero(Inventory.contains(ids4) ? 1 : 0)) {
                if (isNonZero(this.gotChestKey ? 1 : 0)) {
                    System.out.println(PiratesTreasureTask.stringTable[intTable[44]]);
                    nearest.interact(PiratesTreasureTask.stringTable[intTable[45]]);
                }
            }
        }
    }

    /**
     * Stops as soon as the product, item intTable[8], is held; this is the point at which
     * useItemOnPlayer starts acting. Until then, while item intTable[9] is held, it uses that item
     * on the nearest object intTable[10], or walks to tile (intTable[11], intTable[12]) on plane
     * 1.
     */
    private void useItemOnTileObject() {
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[8];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[intTable[2]];
        ids2[intTable[0]] = intTable[9];
        if (isZero(Inventory.contains(ids2) ? 1 : 0)) {
            return;
        }
        final int[] ids3 = new int[intTable[2]];
        ids3[intTable[0]] = intTable[10];
        final TileObject nearest = TileObjects.getNearest(ids3);
        if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
            final int[] ids4 = new int[intTable[2]];
            ids4[intTable[0]] = intTable[9];
            Inventory.getFirst(ids4).useOn(nearest);
            "".length();
            if ((4 + 11 - -48 + 105 ^ 62 + 135 - 29 + 4) <= "   ".length()) {
                return;
            }
        }
        else {
            Walker.walkTo(new WorldPoint(intTable[11], intTable[12], intTable[2]));
            "".length();
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    @Inject
    public PiratesTreasureTask(final SquireQuesterConfig config) {
        // intTable[0] is 0, so all four flags start false. dialogDone was already set by its field
        // initialiser before this body runs.
        this.spokeToSailor = (intTable[0] != 0);
        this.gotChestKey = (intTable[0] != 0);
        this.gotWheelFix = (intTable[0] != 0);
        this.questDone = (intTable[0] != 0);
        this.config = config;
    }

    /**
     * Acts only when both gotChestKey and gotWheelFix are true and questDone is still false. It
     * talks to the same NPC and tile as handleFinalStage (intTable[36] at intTable[37],
     * intTable[38]), but with a two-step sequence.
     */
    private void talkToStartNpc() {
        if (isNonZero(this.questDone ? 1 : 0)) {
            return;
        }
        if (isZero(this.gotChestKey ? 1 : 0)) {
            return;
        }
        if (isZero(this.gotWheelFix ? 1 : 0)) {
            return;
        }
        System.out.println(PiratesTreasureTask.stringTable[intTable[22]]);
        this.talkToNpc(intTable[36], new WorldPoint(intTable[37], intTable[38], intTable[0]), DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Walks to tile (intTable[58], intTable[59]) until the distance is 0, then interacts with item
     * intTable[7] using action stringTable[intTable[60]].
     */
    private void handleStageTwoNpc() {
        if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(intTable[58], intTable[59], intTable[0])))) {
            Walker.walkTo(new WorldPoint(intTable[58], intTable[59], intTable[0]));
            "".length();
            if (-" ".length() > " ".length()) {
                return;
            }
        }
        else {
            final int[] ids = new int[intTable[2]];
            ids[intTable[0]] = intTable[7];
            Inventory.getFirst(ids).interact(stringTable[intTable[60]]);
        }
    }

    /**
     * The only stage-1 helper that acts after questDone is set; it returns at once while the flag
     * is false. An open dialog is always advanced first, and option 1 is picked if options are
     * shown, so that no movement or item action starts mid-dialog.
     */
    private void handleDialogAndItems() {
        if (isZero(this.questDone ? 1 : 0)) {
            return;
        }
        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            Dialog.continueSpace();
            if (isNonZero(Dialog.isViewingOptions() ? 1 : 0)) {
                Dialog.chooseOption(intTable[2]);
                "".length();
            }
            return;
        }
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[13];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        // Outside region intTable[25], the helper only talks to NPC intTable[26]. The item and
        // object steps below run only inside that region.
        if (isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), intTable[25])) {
            this.talkToNpc(intTable[26], new WorldPoint(intTable[27], intTable[28], intTable[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE);
            return;
        }
        final int[] ids2 = new int[intTable[2]];
        ids2[intTable[0]] = intTable[29];
        // When item intTable[29] is neither carried nor worn, the call tries to obtain ground item
        // intTable[30] (or walks to tile intTable[31], intTable[32]) and then returns, whether or
        // not the pickup happened.
        if (isZero(Inventory.contains(ids2) ? 1 : 0)) {
            final int[] ids3 = new int[intTable[2]];
            ids3[intTable[0]] = intTable[29];
            if (isZero(Equipment.contains(ids3) ? 1 : 0)) {
                final int[] ids4 = new int[intTable[2]];
                ids4[intTable[0]] = intTable[30];
                final TileItem nearest = TileItems.getNearest(ids4);
                if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0)) {
                    System.out.println(PiratesTreasureTask.stringTable[intTable[18]]);
                    nearest.interact(PiratesTreasureTask.stringTable[intTable[19]]);
                    "".length();
                    if ((0x53 ^ 0x79 ^ (0x66 ^ 0x48)) == 0x0) {
                        return;
                    }
                }
                else {
                    Walker.walkTo(new WorldPoint(intTable[31], intTable[32], intTable[0]));
                    "".length();
                }
                return;
            }
        }
        final int[] ids5 = new int[intTable[2]];
        ids5[intTable[0]] = intTable[29];
        // This worn-item branch does not return, so the inventory check below still runs in the
        // same call.
        if (isNonZero(Equipment.contains(ids5) ? 1 : 0)) {
            final int[] ids6 = new int[intTable[2]];
            ids6[intTable[0]] = intTable[29];
            System.out.println(Equipment.contains(ids6));
            System.out.println(PiratesTreasureTask.stringTable[intTable[1]]);
            final int[] ids7 = new int[intTable[2]];
            ids7[intTable[0]] = intTable[33];
            final TileObject nearest2 = TileObjects.getNearest(ids7);
            if (isNotNull(nearest2) && isNonZero(Reachable.isInteractable(nearest2) ? 1 : 0)) {
                nearest2.interact(PiratesTreasureTask.stringTable[intTable[20]]);
                "".length();
                if (-"   ".length() > 0) {
                    return;
                }
            }
            else {
                Walker.walkTo(new WorldPoint(intTable[34], intTable[35], intTable[0]));
                "".length();
            }
        }
        final int[] ids8 = new int[intTable[2]];
        ids8[intTable[0]] = intTable[29];
        // A carried intTable[29] is interacted with using action stringTable[intTable[21]]. This
        // runs after the equipment check, so a call that finds it carried acts on it here.
        if (isNonZero(Inventory.contains(ids8) ? 1 : 0)) {
            final int[] ids9 = new int[intTable[2]];
            ids9[intTable[0]] = intTable[29];
            Inventory.getFirst(ids9).interact(PiratesTreasureTask.stringTable[intTable[21]]);
            return;
        }
    }

    /**
     * Counts the NPCs with id intTable[87] whose interaction target is the local player. If there
     * are none, it walks to tile (intTable[3], intTable[4]). Otherwise it walks to tile
     * (intTable[5], intTable[6]) and, once there at distance 0, interacts with item intTable[7]
     * using stringTable[intTable[0]].
     */
    private void waitForNpcAndWalk() {
        if (isZero(NPCs.getAll(npc -> {
            int n;
            if (isEqual(npc.getId(), PiratesTreasureTask.intTable[87]) && isSameObject(npc.getInteracting(), Players.getLocal())) {
                n = PiratesTreasureTask.intTable[2];
                "".length();
                if (null != null) {
                    return ((0x64 ^ 0x55) & ~(0x74 ^ 0x45) & 1) != 0;
                }
            }
            else {
                n = PiratesTreasureTask.intTable[0];
            }
            return (n & 1) != 0;
        }).isEmpty() ? 1 : 0)) {
            Walker.walkTo(new WorldPoint(intTable[3], intTable[4], intTable[0]));
            "".length();
            if (-"   ".length() > 0) {
                return;
            }
        }
        else if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(intTable[5], intTable[6], intTable[0])))) {
            Walker.walkTo(new WorldPoint(intTable[5], intTable[6], intTable[0]));
            "".length();
            if ("   ".length() < " ".length()) {
                return;
            }
        }
        else {
            final int[] ids = new int[intTable[2]];
            ids[intTable[0]] = intTable[7];
            Inventory.getFirst(ids).interact(stringTable[intTable[0]]);
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Acts only once item intTable[7] is held. pickUpItem stops at exactly that point, so in stage
     * 0 the two helpers normally take turns rather than both acting in one call.
     */
    private void talkToNpcWithOptions() {
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[7];
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        this.talkToNpc(intTable[14], new WorldPoint(intTable[15], intTable[16], intTable[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    /**
     * Advances only when the dialog reports it can continue, so a dialog that is showing options
     * is left untouched.
     */
    private void continueDialog() {
        if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
            Dialog.continueSpace();
        }
    }

    /**
     * Acts when item intTable[43] is held at a count of at least intTable[17], and spokeToSailor,
     * questDone and dialogDone are all false. After starting or advancing the talk with NPC
     * intTable[36], it checks widget (intTable[46], intTable[21]) for the text in
     * stringTable[intTable[47]] and, if it matches, sets dialogDone, which hands control to
     * useItemOnObject.
     */
    private void handleFinalStage() {
        if (isNonZero(this.questDone ? 1 : 0)) {
            return;
        }
        if (isNonZero(this.spokeToSailor ? 1 : 0)) {
            return;
        }
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[43];
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        if (isLessThan(Inventory.getCount(intTable[0] != 0, new int[] { intTable[43] }), intTable[17])) {
            return;
        }
        System.out.println(this.dialogDone);
        if (isNonZero(this.dialogDone ? 1 : 0)) {
            return;
        }
        this.talkToNpc(intTable[36], new WorldPoint(intTable[37], intTable[38], intTable[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
        if (isNotNull(Widgets.get(intTable[46], intTable[21]))
                && isNonZero(Widgets.get(intTable[46], intTable[21]).getText().equals(PiratesTreasureTask.stringTable[intTable[47]]) ? 1 : 0)) {
            this.dialogDone = (intTable[2] != 0);
        }
    }

    /**
     * Returns false when the configured quest differs, when the stage is 4 or higher (intTable[1]
     * is 0xbd ^ 0xb9 = 4), or for any stage the switch does not cover. It returns true after
     * handling stages 0 to 3.
     */
    public boolean run() {
        if (isZero(this.config.quest().equals(Quest2.PIRATES_TREASURE) ? 1 : 0)) {
            return intTable[0] != 0;
        }
        final int questStage = this.getQuestStage();
        if (isGreaterOrEqual(questStage, intTable[1])) {
            return intTable[0] != 0;
        }
        System.out.println(questStage + "");
        switch (questStage) {
            case 0: {
                this.pickUpItem();
                this.talkToNpcWithOptions();
                "".length();
                if (" ".length() <= -" ".length()) {
                    return ((0x50 ^ 0x44) & ~(0x4C ^ 0x58)) != 0x0;
                }
                break;
            }
            case 1: {
                // Every stage-1 helper is called on every run, and each one's own guards decide
                // whether it acts. handleFinalStage runs before useItemOnObject, so when
                // handleFinalStage sets dialogDone, useItemOnObject can act in the same run.
                this.handleRegionEntry();
                this.buyFromShop();
                this.handleChestAndObjects();
                this.handleFinalStage();
                this.useItemOnObject();
                this.talkToStartNpc();
                this.handleDialogAndItems();
                this.talkToNpcAlt();
                "".length();
                if ("  ".length() < 0) {
                    return ((0x20 ^ 0x69) & ~(0xC9 ^ 0x80)) != 0x0;
                }
                break;
            }
            case 2: {
                // useItemOnTileObject stops once item intTable[8] exists, and useItemOnPlayer
                // needs that item, so stage 2 moves from crafting it to using it.
                this.useItemOnTileObject();
                this.useItemOnPlayer();
                "".length();
                if (null != null) {
                    return ((0x33 ^ 0x2E ^ (0xF3 ^ 0xA9)) & (0x49 ^ 0x63 ^ (0xD3 ^ 0xBE) ^ -" ".length())) != 0x0;
                }
                break;
            }
            case 3: {
                this.waitForNpcAndWalk();
                "".length();
                if (-"   ".length() > 0) {
                    return ((0x28 ^ 0x3C) & ~(0x5F ^ 0x4B)) != 0x0;
                }
                break;
            }
            default: {
                return intTable[0] != 0;
            }
        }
        return intTable[2] != 0;
    }

    /**
     * Acts until item intTable[13] is held, and only while questDone, gotChestKey and
     * spokeToSailor are false. If the shop is already open, one intTable[13] is bought, and the
     * shop NPC intTable[50] is still interacted with in the same call.
     */
    private void buyFromShop() {
        if (isNonZero(this.questDone ? 1 : 0)) {
            return;
        }
        if (isNonZero(this.gotChestKey ? 1 : 0)) {
            return;
        }
        if (isNonZero(this.spokeToSailor ? 1 : 0)) {
            return;
        }
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[13];
        if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[intTable[2]];
        ids2[intTable[0]] = intTable[50];
        final NPC nearest = NPCs.getNearest(ids2);
        if (isNonZero(Shop.isOpen() ? 1 : 0)) {
            Shop.buyOne(intTable[13]);
        }
        if (isNotNull(nearest)) {
            nearest.interact(PiratesTreasureTask.stringTable[intTable[51]]);
            "".length();
            if (((0x89 ^ 0xAB) & ~(0x98 ^ 0xBA)) != 0x0) {
                return;
            }
        }
        else {
            Walker.walkTo(new WorldPoint(intTable[52], intTable[53], intTable[0]));
            "".length();
        }
    }

    // Builds the numeric constant pool (ids, coordinates, indexes) used throughout the task.
    private static void initIntTable() {
        // Every entry is a constant expression that is evaluated once. For example, intTable[2] is
        // " ".length(), which is 1, and intTable[18] is 2. These serve as the one-element array
        // size and as Cipher.DECRYPT_MODE.
        intTable = new int[89];
        intTable[0] = (0x18 ^ 0x7f ^ (0x74 ^ 0x30)) & (0 + 74 - -100 + 2 ^ 112 + 120 - 116 + 31 ^ -" ".length());
        intTable[1] = 0xbd ^ 0xb9;
        intTable[2] = " ".length();
        intTable[3] = -(~0x139d & 0x73df) & (~0x40c & 0x6fff);
        intTable[4] = ~0x3251 & 0x3f7b;
        intTable[5] = -(~0x3ec & 0x33ed) & (~0x4008 & 0x7bbf);
        intTable[6] = ~0x1240 & 0x1f77;
        intTable[7] = ~0x7006 & 0x73be;
        intTable[8] = -(~0x302 & 0x734b) & (~0 & 0x71f9);
        intTable[9] = ~0x5605 & 0x57b5;
        intTable[10] = ~0x4e0 & 0xcff;
        intTable[11] = -(0x3f ^ 0x56) & (~0x6200 & 0x6efb);
        intTable[12] = ~0x234 & 0xf77;
        intTable[13] = -(~0x1122 & 0x5773) & (~0x800 & 0x4fff);
        intTable[14] = -" ".length() & (~0x4000 & 0x4e3b);
        intTable[15] = -(0x27 ^ 0x36) & (~2 & 0xbff);
        intTable[16] = ~0x624a & 0x6eff;
        intTable[17] = 0x7b ^ 0x71;
        intTable[18] = "  ".length();
        intTable[19] = "   ".length();
        intTable[20] = 0x1b ^ 0x1e;
        intTable[21] = 0xc3 ^ 0xc5;
        intTable[22] = 0x21 ^ 0x5a ^ (0x42 ^ 0x3e);
        intTable[23] = 0x77 ^ 0x2e ^ (0x33 ^ 0x62);
        intTable[24] = 0x2e ^ 0x6b ^ (0x15 ^ 0x59);
        intTable[25] = -(~0x306 & 0x53cf) & (~1 & 0x7ffb);
        intTable[26] = -(~0x20e0 & 0x70fe) & (~0x180 & 0x5fdd);
        intTable[27] = ~0x3050 & 0x3bd9;
        intTable[28] = -(~0x1c00 & 0x3fb2) & (~0x4002 & 0x6fff);
        intTable[29] = -(~0x11a0 & 0x55b3) & (~0x3800 & 0x7fff);
        intTable[30] = ~0x2040 & 0x3f55;
        intTable[31] = ~0x4005 & 0x4bcd;
        intTable[32] = -(~0x4185 & 0x63a7) & (~0x5142 & 0x7fff);
        intTable[33] = -(~0x5c3a & 0x7c3b) & (~0x4c0 & 0x2cd7);
        intTable[34] = ~0x3414 & 0x3fd6;
        intTable[35] = -(~0xc8e & 0x6fbf) & (~0x40 & 0x6ff7);
        intTable[36] = ~0x31c0 & 0x3fff;
        intTable[37] = -(~0xd18 & 0x6d9d) & (~0x1401 & 0x7fff);
        intTable[38] = ~0x6382 & 0x6fd3;
        intTable[39] = (0x61 ^ 0x12) + (98 + 140 - 80 + 47) - (162 + 177 - 193 + 104) + (119 + 141 - 189 + 88);
        intTable[40] = 0x53 ^ 0x58;
        intTable[41] = -(~0x1897 & 0x3eff) & (~0x5100 & 0x7f7f);
        intTable[42] = 0x66 ^ 0x6a;
        intTable[43] = ~0x2000 & 0x27ab;
        intTable[44] = 0xe6 ^ 0x98 ^ (0x60 ^ 0x13);
        intTable[45] = 76 + 170 - 199 + 124 ^ 129 + 87 - 76 + 25;
        intTable[46] = (0x5d ^ 0x2e) + (119 + 153 - 262 + 196) - (56 + 79 - -5 + 56) + (0x48 ^ 0x22);
        intTable[47] = 0x1f ^ 0x10;
        intTable[48] = 0x2e ^ 0x3e;
        intTable[49] = 0xb9 ^ 0xa8;
        intTable[50] = ~0x4228 & 0x777f;
        intTable[51] = 0x20 ^ 0x61 ^ (0x13 ^ 0x40);
        intTable[52] = -(~0x2438 & 0x643f) & (~0x80 & 0x4bf6);
        intTable[53] = -(~0x4a9c & 0x5bbf) & (~0x2084 & 0x3dee);
        intTable[54] = ~0x2180 & 0x7b9f;
        intTable[55] = ~0x5098 & 0x71bc;
        intTable[56] = ~0x2000 & 0x2bee;
        intTable[57] = -(~0x3008 & 0x711a) & (~0x200 & 0x4fbf);
        intTable[58] = -(~0x4c & 0x52fe) & (~0x2008 & 0x7ebf);
        intTable[59] = -(~0x410 & 0x5755) & (~0 & 0x5fff);
        intTable[60] = 0x9d ^ 0x8e;
        intTable[61] = -(~0x4c2c & 0x6ffd) & (~0x5008 & 0x7ffd);
        intTable[62] = ~0x6318 & 0x6fd8;
        intTable[63] = 0x30 ^ 0x24;
        intTable[64] = ~0x4360 & 0x4fe3;
        intTable[65] = ~0x3141 & 0x3dcd;
        intTable[66] = 71 + 162 - 169 + 103 ^ 139 + 39 - 15 + 15;
        intTable[67] = -(~0x20 & 0x2362) & (~0x5000 & 0x7fdf);
        intTable[68] = -(0xc ^ 0x49) & (~0x4110 & 0x4ddd);
        intTable[69] = 0xb5 ^ 0xa3;
        intTable[70] = 0x37 ^ 0x20;
        intTable[71] = ~0x404b & 0x4cdb;
        intTable[72] = -(~0x546 & 0x77cf) & (~0x20 & 0x7ffb);
        intTable[73] = -(~0xe64 & 0x5eef) & (~0x44 & 0x7eff);
        intTable[74] = -(~0x3812 & 0x7adb) & (~4 & 0x6ffd);
        intTable[75] = -(~0x4e06 & 0x7fc7) & (~0x4002 & 0x7fff);
        intTable[76] = ~0x4004 & 0x4bd7;
        intTable[77] = ~0x128 & 0xdbd;
        intTable[78] = 0x3e ^ 0x26;
        intTable[79] = 0x21 ^ 0x38;
        intTable[80] = 0x34 ^ 0x7d ^ (0x43 ^ 0x10);
        intTable[81] = 0xa9 ^ 0xb2;
        intTable[82] = 0x18 ^ 4;
        intTable[83] = 0x7e ^ 0x27 ^ (0xde ^ 0x9a);
        intTable[84] = 0x19 ^ 7;
        intTable[85] = 0x4a ^ 0x6a ^ (0xbc ^ 0x83);
        intTable[86] = 74 + 112 - 25 + 2 ^ 115 + 124 - 218 + 110;
        intTable[87] = -(~2 & 0x601f) & (~0x1120 & 0x7f7f);
        intTable[88] = 154 + 7 - 27 + 90 ^ 6 + 79 - -89 + 19;
    }

    /**
     * The counterpart of talkToNpcWithOptions after questDone is set. It acts only while item
     * intTable[13] is held, which is exactly when handleDialogAndItems returns early, and it uses
     * the same NPC, tile and ten-step sequence.
     */
    private void talkToNpcAlt() {
        if (isZero(this.questDone ? 1 : 0)) {
            return;
        }
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[13];
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        this.talkToNpc(intTable[14], new WorldPoint(intTable[15], intTable[16], intTable[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    /**
     * Called through the client event bus for each chat message, and each check is a substring
     * match. In the shown code every flag is only ever set to true after construction, so a flag
     * set here stays true for the life of this instance.
     */
    @Subscribe
    public void onChatMessage(final ChatMessage chatMessage) {
        final String message = chatMessage.getMessage();
        if (isNonZero(message.contains(PiratesTreasureTask.stringTable[intTable[80]]) ? 1 : 0)) {
            this.spokeToSailor = (intTable[2] != 0);
        }
        if (isNonZero(message.contains(PiratesTreasureTask.stringTable[intTable[81]]) ? 1 : 0)) {
            this.spokeToSailor = (intTable[2] != 0);
        }
        if (isNonZero(message.contains(PiratesTreasureTask.stringTable[intTable[82]]) ? 1 : 0)) {
            this.questDone = (intTable[2] != 0);
        }
    }

    /**
     * Acts only when the player's region id is neither intTable[73] nor intTable[74], item
     * intTable[7] is held and questDone is false. It then talks to NPC intTable[75] at tile
     * (intTable[76], intTable[77]). Inside either region it does nothing.
     */
    private void handleRegionEntry() {
        if (isNonZero(this.questDone ? 1 : 0)) {
            return;
        }
        if (isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), intTable[73])) {
            if (!isEqual(Players.getLocal().getWorldLocation().getRegionID(), intTable[74])) {
                final int[] ids = new int[intTable[2]];
                ids[intTable[0]] = intTable[7];
                if (isZero(Inventory.contains(ids) ? 1 : 0)) {
                    return;
                }
                this.talkToNpc(intTable[75], new WorldPoint(intTable[76], intTable[77], intTable[0]), DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE);
                return;
            }
        }
    }

    // Decrypts Base64 input with a cipher keyed by the digest of the key string.
    private static String decryptBlockCipher(final String s, final String s2) {
        try {
            // Unlike decryptDes, the whole digest is used as the key, so the key length equals the
            // digest length of the chosen algorithm.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // intTable[18] is 2, which is Cipher.DECRYPT_MODE. As in decryptDes, any exception is
            // printed and null is returned.
            instance.init(intTable[18], key);
            final byte[] doFinal = instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)));
            return new String(doFinal, StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same walk-then-act pattern, with the tile (intTable[64], intTable[65]) and the action
     * stringTable[intTable[66]] on item intTable[7].
     */
    private void fetchItemOrWalk() {
        if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(intTable[64], intTable[65], intTable[0])))) {
            Walker.walkTo(new WorldPoint(intTable[64], intTable[65], intTable[0]));
            "".length();
            if (((0x5A ^ 0xC) & ~(0x4E ^ 0x18)) != 0x0) {
                return;
            }
        }
        else {
            final int[] ids = new int[intTable[2]];
            ids[intTable[0]] = intTable[7];
            Inventory.getFirst(ids).interact(stringTable[intTable[66]]);
        }
    }

    /**
     * Acts only once item intTable[8] is in the inventory, then interacts with it using
     * stringTable[intTable[2]], which is slot 1.
     */
    private void useItemOnPlayer() {
        final int[] ids = new int[intTable[2]];
        ids[intTable[0]] = intTable[8];
        if (isZero(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[intTable[2]];
        ids2[intTable[0]] = intTable[8];
        Inventory.getFirst(ids2).interact(PiratesTreasureTask.stringTable[intTable[2]]);
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
}
