package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.quest.SquireQuester;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Completing Cooks Assistant")
public class CooksAssistantTask extends Task {
    private final Client client;
    private final SquireQuesterConfig questerConfig;
    private final TaskManager taskManager;
    private final SquireQuester quester;
    private static int[] intConstants;
    private static String[] strings;

    static {
        initIntConstants();
        initStrings();
    }

    private static void initIntConstants() {
        intConstants = new int[53];
        intConstants[0] = (0x29 ^ 0x66) & ~(0x40 ^ 0xf);
        intConstants[1] = "  ".length();
        intConstants[2] = "   ".length();
        intConstants[3] = " ".length();
        intConstants[4] = 0x36 ^ 0x2b;
        intConstants[5] = 0xa6 ^ 0xae;
        intConstants[6] = 0xbf ^ 0xbb;
        intConstants[7] = 0x3f ^ 0x2f ^ (0xd7 ^ 0xc2);
        intConstants[8] = 0x23 ^ 0x25;
        intConstants[9] = 0x47 ^ 0x40;
        intConstants[10] = ~0x1820 & 0x1fab;
        intConstants[11] = ~0x3012 & 0x379f;
        intConstants[12] = ~0x481a & 0x4f9f;
        intConstants[13] = ~0x222 & 0xeae;
        intConstants[14] = ~0x4102 & 0x4daf;
        intConstants[15] = ~0x4065 & 0x47fd;
        intConstants[16] = -(0x68 ^ 0x71) & (~0x3820 & 0x3fbf);
        intConstants[17] = 0xbf ^ 0x87 ^ (0x6e ^ 0x5c);
        intConstants[18] = -(~0x816 & 0x5a7f) & (~0x111 & 0x5fff);
        intConstants[19] = ~0x3120 & 0x3daf;
        intConstants[20] = 0x3c ^ 0x38 ^ (0x24 ^ 0x29);
        intConstants[21] = 6 ^ 0x7b ^ (0xf8 ^ 0x8e);
        intConstants[22] = -(~0xca2 & 0x7fa3) & (~0x58 & 0x7fdf);
        intConstants[23] = -(~0x830 & 0x5b31) & (~0x2060 & 0x7fed);
        intConstants[24] = -(~0x821 & 0x2bb3) & (~0x4002 & 0x6ffb);
        intConstants[25] = -(~0x46d & 0x776f) & (~8 & 0x7ff9);
        intConstants[26] = 3 ^ 0xf;
        intConstants[27] = 0x27 ^ 0x2a;
        intConstants[28] = -(0xb7 ^ 0xbb) & (~0x4100 & 0x4d7f);
        intConstants[29] = ~0x2020 & 0x2ced;
        intConstants[30] = -(~0xe9c & 0x7f9d) & (~0x202 & 0x7f8b);
        intConstants[31] = -(~0x5698 & 0x7edd) & (~0 & 0x2fdf);
        intConstants[32] = -(~0x408 & 0x572d) & (~0x80 & 0x5ffd);
        intConstants[33] = ~0x3000 & 0x3cdc;
        intConstants[34] = 118 + 143 - 225 + 118 ^ 69 + 6 - -63 + 10;
        intConstants[35] = 0x16 ^ 0x19;
        intConstants[36] = 44 + 48 - -92 + 26 ^ 143 + 44 - 124 + 131;
        intConstants[37] = 129 + 144 - 121 + 34 ^ 146 + 141 - 158 + 42;
        intConstants[38] = 0x31 ^ 0x23;
        intConstants[39] = -(~0x5b10 & 0x7bb3) & (~0x4001 & 0x6cff);
        intConstants[40] = -(~0x4c9 & 0x47df) & (~0x1000 & 0x5fff);
        intConstants[41] = 0x8b ^ 0x98;
        intConstants[42] = 0x5f ^ 0x4b;
        intConstants[43] = 0xaa ^ 0xba ^ (0x43 ^ 0x46);
        intConstants[44] = 0x94 ^ 0x82;
        intConstants[45] = 62 + 65 - 1 + 25 ^ 20 + 111 - 16 + 13;
        intConstants[46] = 28 + 6 - -118 + 30 ^ 107 + 19 - 52 + 100;
        intConstants[47] = -(~0x734 & 0x57b5) & (~0x2200 & 0x7ede);
        intConstants[48] = ~0x3106 & 0x3def;
        intConstants[49] = 0x91 ^ 0xc1 ^ (0x69 ^ 0x20);
        intConstants[50] = 121 + 161 - 157 + 62 ^ 109 + 88 - 77 + 41;
        intConstants[51] = 123 + 154 - 196 + 101 ^ 16 + 120 - 51 + 88;
        intConstants[52] = 0x9a ^ 0x86;
    }

    private static void initStrings() {
        strings = new String[28];
        strings[0] = decryptDes("", "");
        strings[1] = decryptAes("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptAes("", "");
        strings[5] = decryptAes("", "");
        strings[6] = decodeXor("", "");
        strings[7] = decodeXor("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decryptDes("", "");
        strings[10] = decodeXor("", "");
        strings[11] = decryptDes("", "");
        strings[12] = decryptAes("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decodeXor("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptAes("", "");
        strings[17] = decodeXor("", "");
        strings[18] = decryptAes("", "");
        strings[19] = decryptDes("", "");
        strings[20] = decryptAes("", "");
        strings[21] = decryptAes("", "");
        strings[22] = decryptDes("", "");
        strings[23] = decryptDes("", "");
        strings[24] = decodeXor("", "");
        strings[25] = decodeXor("", "");
        strings[26] = decryptAes("", "");
        strings[27] = decodeXor("", "");
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec sk = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[1], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String input, String key) {
        try {
            SecretKeySpec sk = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[1], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyCharArray = key.toCharArray();
        int j = intConstants[0];
        char[] charArray;
        int length = (charArray = input.toCharArray()).length;
        int i = intConstants[0];

        while (isLessThan(i, length)) {
            char c = charArray[i];
            decoded.append((char) (c ^ keyCharArray[j % keyCharArray.length]));
            ++j;
            ++i;
        }

        return String.valueOf(decoded);
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    @Inject
    public CooksAssistantTask(Client client, SquireQuesterConfig questerConfig, SquireQuester quester, TaskManager taskManager) {
        this.client = client;
        this.questerConfig = questerConfig;
        this.quester = quester;
        this.taskManager = taskManager;
    }

    public boolean run() {
        if (!this.questerConfig.quest().equals(Quest2.COOKS_ASSISTANT)) {
            return intConstants[0] != 0;
        }

        int stage = this.getQuestProgress();
        System.out.println(stage + "");
        if (isAtLeast(stage, intConstants[1])) {
            return intConstants[0] != 0;
        }

        switch (stage) {
            case 0:
                this.stageZero();
                break;
            case 1:
                this.stageOne();
                sleep(intConstants[2]);
                break;
            default:
                return intConstants[0] != 0;
        }

        return intConstants[3] != 0;
    }

    // Quest progress varp
    private int getQuestProgress() {
        return Vars.getVarp(intConstants[4]);
    }

    private void stageZero() {
        if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0)) {
            NPC npc = NPCs.getNearest(new String[]{strings[9]});
            if (isNotNull(npc)) {
                npc.interact(strings[10]);
                // Wait until the dialog opens
                sleepWhile(intConstants[17], () -> {
                    return (Dialog.isOpen() ? intConstants[0] : intConstants[3]) != 0;
                });
            } else {
                Walker.walkTo(new WorldPoint(intConstants[18], intConstants[19], intConstants[0]));
            }
        } else {
            System.out.println(strings[11]);
            Dialog.invokeDialog(new DialogOption[]{DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.CHAT_OPTION_FOUR, DialogOption.PLAYER_CONTINUE});
        }

    }

    private void stageOne() {
        if (isNonZero(Dialog.canContinue() ? 1 : 0) || isNonZero(Dialog.isViewingOptions() ? 1 : 0)) {
            if (isNonZero(Dialog.hasOption(strings[0]) ? 1 : 0)) {
                Dialog.chooseOption(new String[]{strings[1]});
            }

            Dialog.invokeDialog(new DialogOption[]{DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE});
        }

        NPC npc;
        if (isZero(this.hasAllIngredients() ? 1 : 0)) {
            if (isZero(Inventory.contains(new int[]{intConstants[10]}) ? 1 : 0) && isZero(Inventory.contains(new int[]{intConstants[11]}) ? 1 : 0)) {
                TileItem item = TileItems.getNearest(new String[]{strings[2]});
                if (isNotNull(item)) {
                    item.interact(strings[3]);
                }

                System.out.println(strings[4]);
                return;
            }

            if (isZero(Inventory.contains(new int[]{intConstants[12]}) ? 1 : 0) && isZero(Inventory.contains(new int[]{intConstants[16]}) ? 1 : 0)) {
                Walker.walkTo(new WorldPoint(intConstants[13], intConstants[14], intConstants[0]));
                npc = NPCs.getNearest(new String[]{strings[5]});
                if (isNotNull(npc)) {
                    npc.interact(strings[6]);
                }
                Shop.buyOne(intConstants[12]);
            }

            if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0) && isZero(Inventory.contains(new int[]{intConstants[11]}) ? 1 : 0)) {
                this.gatherIngredients();
            }

            if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0) && isNonZero(Inventory.contains(new int[]{intConstants[11]}) ? 1 : 0) && isZero(Inventory.contains(new int[]{intConstants[15]}) ? 1 : 0)) {
                this.fetchItem();
            }

            if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0) && isZero(Inventory.contains(new int[]{intConstants[16]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{intConstants[11]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{intConstants[15]}) ? 1 : 0)) {
                this.useFinalItems();
            }
        }

        if (isNonZero(this.hasAllIngredients() ? 1 : 0)) {
            npc = NPCs.getNearest(new String[]{strings[7]});
            if (isNotNull(npc)) {
                npc.interact(strings[8]);
                // Wait until the dialog opens
                sleepWhile(intConstants[17], () -> {
                    return (Dialog.isOpen() ? intConstants[0] : intConstants[3]) != 0;
                });
            } else {
                Walker.walkTo(new WorldPoint(intConstants[18], intConstants[19], intConstants[0]));
            }
        }

        sleep(intConstants[3]);
    }

    private void fetchItem() {
        this.pickUpItem(intConstants[15], new WorldPoint(intConstants[28], intConstants[29], intConstants[0]));
    }

    private void gatherIngredients() {
        this.useObjectAt(intConstants[10], new WorldPoint(intConstants[30], intConstants[23], intConstants[0]));
        if (isZero(this.quester.isActive() ? 1 : 0)) {
            this.interactObjectByName(intConstants[31], new WorldPoint(intConstants[32], intConstants[33], intConstants[0]), strings[14], strings[15]);
        }

        if (isNonZero(Inventory.contains(new int[]{intConstants[10]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{intConstants[31]}) ? 1 : 0)) {
            if (isNotNull(TileObjects.getNearest(new String[]{strings[16]}))) {
                TileObjects.getNearest(new String[]{strings[17]}).interact(strings[18]);
            } else {
                Walker.walkTo(new WorldPoint(intConstants[39], intConstants[40], intConstants[1]));
            }
        }

        if (isNonZero(Inventory.contains(new int[]{intConstants[10]}) ? 1 : 0) && isZero(Inventory.contains(new int[]{intConstants[31]}) ? 1 : 0) && isNotNull(TileObjects.getNearest(new String[]{strings[19]})) && isZero(this.quester.isActive() ? 1 : 0)) {
            TileObjects.getNearest(new String[]{strings[20]}).interact(strings[21]);
        }

        if (isNonZero(this.quester.isActive() ? 1 : 0) && isZero(Inventory.contains(new int[]{intConstants[11]}) ? 1 : 0)) {
            if (isNotNull(TileObjects.getNearest(new String[]{strings[22]}))) {
                TileObjects.getNearest(new String[]{strings[23]}).interact(strings[24]);
            } else {
                Walker.walkTo(new WorldPoint(intConstants[47], intConstants[48], intConstants[0]));
            }
        }

    }

    private void useFinalItems() {
        this.useObjectAt(intConstants[12], new WorldPoint(intConstants[22], intConstants[23], intConstants[0]));
        if (isNonZero(Inventory.contains(new int[]{intConstants[12]}) ? 1 : 0)) {
            this.interactObjectByName(intConstants[16], new WorldPoint(intConstants[24], intConstants[25], intConstants[0]), strings[12], strings[13]);
        }

    }

    public boolean hasAllIngredients() {
        if (isZero(Inventory.contains(new int[]{intConstants[16]}) ? 1 : 0)) {
            return intConstants[0] != 0;
        } else if (isZero(Inventory.contains(new int[]{intConstants[11]}) ? 1 : 0)) {
            return intConstants[0] != 0;
        } else {
            return isZero(Inventory.contains(new int[]{intConstants[15]}) ? 1 : 0) ? intConstants[0] != 0 : intConstants[3] != 0;
        }
    }

    public void useObjectAt(int itemId, WorldPoint point) {
        if (isZero(Inventory.contains(new int[]{itemId}) ? 1 : 0)) {
            TileObject object = TileObjects.getNearest(new int[]{itemId});
            if (isNull(object)) {
                Walker.walkTo(point);
            } else {
                object.interact(strings[26]);
            }
        }

    }

    public void interactObjectByName(int itemId, WorldPoint point, String objectName, String action) {
        if (isZero(Inventory.contains(new int[]{itemId}) ? 1 : 0)) {
            if (isNotNull(TileObjects.getNearest(new String[]{objectName}))) {
                if (isNonZero(Reachable.isInteractable(TileObjects.getNearest(new String[]{objectName})) ? 1 : 0)) {
                    TileObjects.getNearest(new String[]{objectName}).interact(action);
                } else {
                    Movement.walkTo(TileObjects.getNearest(new String[]{objectName}).getWorldLocation());
                }
            } else {
                System.out.println(strings[27]);
                Walker.walkTo(point);
            }
        }

    }

    public void pickUpItem(int itemId, WorldPoint point) {
        if (isZero(Inventory.contains(new int[]{itemId}) ? 1 : 0)) {
            TileItem item = TileItems.getNearest(new int[]{itemId});
            if (isNotNull(item)) {
                if (isNonZero(Reachable.isInteractable(item) ? 1 : 0)) {
                    item.interact(strings[25]);
                } else {
                    Walker.walkTo(point);
                }
            } else {
                Walker.walkTo(point);
            }
        }

    }
}
