package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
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
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Completing Dwarf Cannon")
public class DwarfCannonTask extends Task {

    private final SquireQuesterConfig config;
    private static String[] stringTable;
    private static int[] intTable;

    static {
        initIntTable();
        initStringTable();
    }
    private void useItemOnObject() {
        if (!Inventory.contains(intTable[2])) return;
        if (Widgets.get(intTable[22], intTable[21]) != null) return;
        Inventory.getFirst(intTable[2]).useOn(TileObjects.getNearest(stringTable[intTable[19]]));
    }
    private void handleFirstDialog() {
        talkToNpcOrWalk(intTable[30], new WorldPoint(intTable[31], intTable[32], intTable[0]),
                DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE);
    }

    private void handleSecondDialog() {
        if (Inventory.contains(intTable[0])) {
            talkToNpcOrWalk(intTable[30], new WorldPoint(intTable[31], intTable[32], intTable[0]),
                    DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
                    DialogOption.QUEST, DialogOption.PLAIN_CONTINUE, DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE);
        }
    }

    private void bankOrFetchItem() {
        if (Players.getLocal().getWorldLocation().getRegionID() < intTable[3]) return;
        if (Inventory.contains(intTable[4]) && Inventory.getCount(true, intTable[4]) >= intTable[1]) return;
        if (!Bank.isOpen()) {
            List<TileObject> banks = TileObjects.getAt(new WorldPoint(intTable[5], intTable[6], intTable[0]), stringTable[intTable[2]]);
            if (banks.isEmpty()) {
                Walker.walkTo(new WorldPoint(intTable[5], intTable[6], intTable[0]));
                return;
            }
            if (banks.size() == intTable[2]) {
                if (!Reachable.isInteractable(banks.get(intTable[0]))) {
                    Walker.walkTo(new WorldPoint(intTable[5], intTable[6], intTable[0]));
                    return;
                }
                banks.get(intTable[0]).interact(stringTable[intTable[7]]);
            }
        } else {
            if (Bank.contains(intTable[4]) && Bank.getCount(true, intTable[4]) >= intTable[1]) {
                Bank.withdraw(intTable[4], intTable[1], Bank.WithdrawMode.ITEM);
            }
        }
    }

    private static String xorDecode(String encryptedMessage, String key) {
        String encodedString = new String(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();

        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];

        char[] messageChars = encodedString.toCharArray();
        for (char c : messageChars) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private void continueDialog() {
        if (Dialog.canContinue()) {
            Dialog.continueSpace();
            sleep(intTable[7]);
        }
    }
    private void handleThirdDialog() {
        talkToNpcOrWalk(intTable[30], new WorldPoint(intTable[31], intTable[32], intTable[0]),
                DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }
    private void handleAltDialog() {
        if (Players.getLocal().getWorldLocation().getRegionID() < intTable[3]) {
            System.out.println(stringTable[intTable[8]]);
            return;
        }
        if (!Inventory.contains(intTable[4])
                || Inventory.getCount(true, intTable[4]) < intTable[1]) return;
        talkToNpcOrWalk(intTable[9], new WorldPoint(intTable[10], intTable[11], intTable[0]),
                DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE);
    }
    private void talkToNpcOrWalk(int npcId, WorldPoint worldPoint, DialogOption... dialogOptions) {
        if (Dialog.isOpen()) {
            Dialog.invokeDialog(dialogOptions);
            return;
        }
        NPC npc = NPCs.getNearest(npcId);
        if (!isNull(npc) && Reachable.isInteractable(npc)) {
            npc.interact(stringTable[intTable[40]]);
        } else {
            System.out.println(npcId + "" + worldPoint);
            Walker.walkTo(worldPoint);
            sleep(intTable[7]);
        }
    }

    private void selectWidgetOptions() {
        if (Widgets.get(intTable[22], intTable[21]) == null) return;
        Widgets.fromId(intTable[23]).interact(intTable[0], intTable[24], intTable[0], intTable[23]);
        Widgets.fromId(intTable[25]).interact(intTable[0], intTable[24], intTable[0], intTable[25]);
        Widgets.fromId(intTable[26]).interact(intTable[0], intTable[24], intTable[0], intTable[26]);
        Widgets.fromId(intTable[27]).interact(intTable[0], intTable[24], intTable[0], intTable[27]);
        Widgets.fromId(intTable[28]).interact(intTable[0], intTable[24], intTable[0], intTable[28]);
        Widgets.fromId(intTable[29]).interact(intTable[0], intTable[24], intTable[0], intTable[29]);
    }

    private void checkRegionAndContinue() {
        System.out.println(Players.getLocal().getWorldLocation().getRegionID());
        if (Players.getLocal().getWorldLocation().getRegionID() >= intTable[3]) {
            System.out.println(stringTable[intTable[0]]);
            return;
        }
        handleQuestStage();
    }

    private void handleHomeTeleport() {
        if (Players.getLocal().getWorldLocation().getRegionID() < intTable[12]) {
            if (!Magic.isHomeTeleportOnCooldown() && Players.getLocal().getAnimation() == intTable[13]) {
                Magic.cast(SpellBook.Standard.HOME_TELEPORT);
                sleep(intTable[14]);
            }
            return;
        }
        talkToNpcOrWalk(intTable[15], new WorldPoint(intTable[16], intTable[17], intTable[0]),
                DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE);
    }

    private void handleQuestStage() {
        if (Inventory.contains(intTable[40])) return;
        if (getQuestStage() == intTable[2]) {
            talkToNpcOrWalk(intTable[30], new WorldPoint(intTable[31], intTable[32], intTable[0]),
                    DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
        }
        if (getQuestStage() == intTable[37]) {
            talkToNpcOrWalk(intTable[30], new WorldPoint(intTable[31], intTable[32], intTable[0]),
                    DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO);
        }
        if (getQuestStage() == intTable[14]) {
            talkToNpcOrWalk(intTable[30], new WorldPoint(intTable[31], intTable[32], intTable[0]),
                    DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
                    DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE, DialogOption.CHAT_OPTION_TWO);
        }
    }

    @Override
    public boolean run() {
        if (!config.quest().equals(Quest2.DWARF_CANNON)) {
            return false;
        }
        int questStage = getQuestStage();
        if (questStage >= intTable[1]) return false;
        System.out.println("" + questStage);
        switch (questStage) {
            case 0:
                handleThirdDialog();
                break;
            case 1:
                pickUpTileItem();
                interactNearestObject();
                handleQuestStage();
                break;
            case 2:
                interactObjectOrWalk();
                break;
            case 3:
                interactObjectOrWalk();
                handleSecondDialog();
                break;
            case 4:
                interactTileObject();
                break;
            case 5:
                interactTileObject();
                break;
            case 6:
                continueDialog();
                handleFirstDialog();
                break;
            case 7:
                useItemOnObject();
                selectWidgetOptions();
                break;
            case 8:
                handleQuestStage();
                break;
            case 9:
                handleHomeTeleport();
                break;
            case 10:
                bankOrFetchItem();
                handleAltDialog();
                checkRegionAndContinue();
                // falls through
            default:
                return false;
        }
        return true;
    }

    private void interactObjectOrWalk() {
        if (Inventory.contains(intTable[0])) return;
        if (Dialog.canContinue()) {
            Dialog.continueSpace();
            return;
        }
        TileObject object = TileObjects.getNearest(intTable[38]);
        if (isNull(object) || !Reachable.isInteractable(object)) {
            System.out.println(stringTable[intTable[37]]);
            Walker.walkTo(new WorldPoint(intTable[31], intTable[39], intTable[7]));
            return;
        }
        object.interact(stringTable[intTable[18]]);
    }

    private void pickUpItemOrWalk() {
        if (Inventory.contains(intTable[49])) return;
        if (Players.getLocal().getInteracting() != null) return;
        NPC npc = NPCs.getNearest(stringTable[intTable[41]]);
        TileItem groundItem = TileItems.getNearest(intTable[49]);
        if (!isNull(groundItem) && Reachable.isInteractable(groundItem)) {
            groundItem.interact(stringTable[intTable[50]]);
        } else if (!isNull(npc) && Reachable.isInteractable(npc) && Players.getLocal().getInteracting() == null) {
            npc.interact(stringTable[intTable[51]]);
        } else {
            Walker.walkTo(new WorldPoint(intTable[52], intTable[53], intTable[0]));
        }
    }

    private int getQuestStage() {
        return Vars.getVarp(QuestVarp.QUEST_DWARF_CANNON.getId());
    }

    @Inject
    public DwarfCannonTask(SquireQuesterConfig config) {
        this.config = config;
    }
    private void interactNearestObject() {
        if (Players.getLocal().getAnimation() != intTable[13]) return;
        if (Dialog.isOpen()) {
            Dialog.continueSpace();
            sleep(intTable[14]);
            return;
        }
        if(!Inventory.contains(intTable[42])) return;
        TileObject cannonFuse = TileObjects.getNearest(new int[]{intTable[40],
                intTable[43],
                intTable[44],
                intTable[45],
                intTable[46],
                intTable[47],
                intTable[48]});
        if (!isNull(cannonFuse) && Reachable.isInteractable(cannonFuse)) {
            cannonFuse.interact(stringTable[intTable[36]]);
        }
    }

    private static boolean isLess(int n1, int n2) {
        return n1 < n2;
    }

    private static boolean isAtMost(int n1, int n2) {
        return n1 <= n2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isEqual(int n1, int n2) {
        return n1 == n2;
    }

    private static boolean isNonNull(Object object) {
        return object != null;
    }
    private static boolean isNonZero(int n1) {
        return !isZero(n1);
    }

    private static boolean isNotEqual(int n1, int n2) {
        return !isEqual(n1, n2);
    }
    private static boolean isAtLeast(int n1, int n2) {
        return n1 >= n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }
    private void interactTileObject() {
        NPC first = NPCs.getNearest(intTable[33]);
        WorldPoint objectTile = new WorldPoint(intTable[34], intTable[35], intTable[0]);
        List<TileObject> objects = TileObjects.getAt(objectTile, stringTable[intTable[20]]);
        if (!isNull(first)) return;
        if (objects.isEmpty()) {
            Walker.walkTo(new WorldPoint(intTable[34], intTable[35], intTable[0]));
            return;
        }
        objects.get(intTable[0]).interact(stringTable[intTable[21]]);
    }

    private void pickUpTileItem() {
        if (Inventory.contains(intTable[42])) return;
        TileItem item = TileItems.getNearest(intTable[42]);
        if (!isNull(item) && Reachable.isInteractable(item)) {
            item.interact(stringTable[intTable[14]]);
        } else if (!isNull(item)) {
            Walker.walkTo(item.getWorldLocation());
        }
    }

    private void handleLoot() {
        pickUpItemOrWalk();
    }
    private static void initIntTable() {
        intTable = new int[54];
        intTable[0] = ((0x42 ^ 0x1d ^ (0x97 ^ 0x80)) & (93 + 16 - -117 + 1 ^ 37 + 17 - -86 + 31 ^ -1));
        intTable[1] = (0x52 ^ 0x4c);
        intTable[2] = " ".length();
        intTable[3] = (~0x52c1 & 0x7ff3);
        intTable[4] = (-(~0x4040 & 0x5c5d) & (~0x6000 & 0x7fff));
        intTable[5] = (~0x430 & 0xff5);
        intTable[6] = (-(~0x512 & 0x47d7) & (~0x3020 & 0x7ffe));
        intTable[7] = "  ".length();
        intTable[8] = "   ".length();
        intTable[9] = (-(~0x613a & 0x697f) & (~0x1080 & 0x3aff));
        intTable[10] = (-(~0x41dc & 0x75dd) & (~0x4098 & 0x7ffb));
        intTable[11] = ((~0x5124 & 0x5dbf));
        intTable[12] = (-(~0x72 & 0x52f3) & (~8 & 0x7fbe));
        intTable[13] = (-" ".length());
        intTable[14] = (0xC ^ 0x77 ^ (0xDA ^ 0xAB));
        intTable[15] = ((~0x1205 & 0x177d));
        intTable[16] = ((~0x201c & 0x2bde));
        intTable[17] = (-(~0x41c & 0x241f) & (~0x5080 & 0x7dff));
        intTable[18] = (134 + 52 - 74 + 55 ^ 135 + 45 - 76 + 56);
        intTable[19] = (0x73 ^ 0x77);
        intTable[20] = (0x1f ^ 0x1a);
        intTable[21] = (0xaa ^ 0xac);
        intTable[22] = (-(~0xc12 & 0x7e37) & (~0xc00 & 0x7fbd));
        intTable[23] = (~0x5ef0 & 0x1995ef3);
        intTable[24] = (0xF4 ^ 0xA5 ^ (0x1a ^ 0x57));
        intTable[25] = (~0x50d7 & 0x19950df);
        intTable[26] = (~0x6791 & 0x1996793);
        intTable[27] = (~0x52f8 & 0x19952ff);
        intTable[28] = (~0x271a & 0x199271b);
        intTable[29] = (~0x3e70 & 0x1993e79);
        intTable[30] = ((~0x22b0 & 0x36f7));
        intTable[31] = (-(~0x84a & 0x497b) & (~0x3480 & 0x7fb7));
        intTable[32] = ((~0x5035 & 0x5db7));
        intTable[33] = ((~0x2b81 & 0x3fc7));
        intTable[34] = (-(~0x1248 & 0x72dd) & (~0x400 & 0x6e9f));
        intTable[35] = (~0x5880 & 0x7efa);
        intTable[36] = ((0x8f ^ 0x86));
        intTable[37] = ((145 + 176 - 287 + 172 ^ 78 + 128 - 204 + 196));
        intTable[38] = ((~0x2 & 0x3cee));
        intTable[39] = ((~0x700c & 0x7d7f));
        intTable[40] = (121 + 85 - 163 + 103 ^ 121 + 48 - 13 + 0);
        intTable[41] = 4 + 12 - -23 + 95 ^ 130 + 131 - 132 + 12;
        intTable[42] = ((~0x54c0 & 0x5deb));
        intTable[43] = (0x2D ^ 0x22);
        intTable[44] = (0xf4 ^ 0xab ^ (0x3e ^ 0x71));
        intTable[45] = (0x91 ^ 0x80);
        intTable[46] = (26 + 119 - 69 + 67 ^ 37 + 106 - 8 + 22);
        intTable[47] = (49 + 111 - -9 + 42 ^ 77 + 47 - 93 + 161);
        intTable[48] = (0x74 ^ 0x60);
        intTable[49] = (-(~0x238 & 0x1e7a) & (~0x6280 & 0x7ffb));
        intTable[50] = (0x75 ^ 0x79);
        intTable[51] = (0xa2 ^ 0x9e ^ (0x12 ^ 0x23));
        intTable[52] = (-(~0x2020 & 0x326a) & (~0x112 & 0x1ffb));
        intTable[53] = ((~0x210b & 0x2deb));
    }

    private static String decryptString(String ciphertext, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher chiper = Cipher.getInstance("");
            chiper.init(Cipher.DECRYPT_MODE, key);
            return new String(chiper.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String desDecrypt(String encryptedData, String key) {
        try {
            byte[] secretKeyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[37]);
            SecretKeySpec secretKey = new SecretKeySpec(secretKeyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static void initStringTable() {
        stringTable = new String[intTable[43]];
        stringTable[intTable[0]] = decryptString("", "");
        stringTable[intTable[2]] = desDecrypt("", "");
        stringTable[intTable[7]] = desDecrypt("", "");
        stringTable[intTable[8]] = desDecrypt("", "");
        stringTable[intTable[19]] = desDecrypt("", "");
        stringTable[intTable[20]] = decryptString("", "");
        stringTable[intTable[21]] = decryptString("", "");
        stringTable[intTable[18]] = desDecrypt("", "");
        stringTable[intTable[37]] = decryptString("", "");
        stringTable[intTable[36]] = desDecrypt("", "");
        stringTable[intTable[14]] = decryptString("", "");
        stringTable[intTable[41]] = decryptString("", "");
        stringTable[intTable[50]] = xorDecode("", "");
        stringTable[intTable[51]] = xorDecode("", "");
        stringTable[intTable[40]] = xorDecode("", "");
    }
}
