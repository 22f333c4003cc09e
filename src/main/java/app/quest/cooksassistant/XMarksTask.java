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

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

import static net.runelite.api.DialogOption.CHAT_OPTION_ONE;
import static net.runelite.api.DialogOption.CHAT_OPTION_TWO;
import static net.runelite.api.DialogOption.NPC_CONTINUE;
import static net.runelite.api.DialogOption.PLAYER_CONTINUE;

@TaskDesc(name = "Completing X Marks The Spot")
public class XMarksTask extends Task
{
    private final SquireQuesterConfig config;
    private static String[] dialogStrings;
    // Table of numeric values (item ids, coordinates, array indices)
    private static int[] constants;

    static {
        initConstants();
        initDialogStrings();
    }
    private static void initConstants() {
        constants = new int[28];
        constants[0] = (0x72 ^ 0x78) & ~(0x66 ^ 0x6c);
        constants[1] = 0xb6 ^ 0x93 ^ (0x6f ^ 0x42);
        constants[2] = " ".length();
        constants[3] = ~0x160 & 0x5b7f;
        constants[4] = ~0x2000 & 0x2bee;
        constants[5] = ~0x5300 & 0x5fae;
        constants[6] = "  ".length();
        constants[7] = "   ".length();
        constants[8] = 3 ^ 0x1a ^ (0x8d ^ 0x90);
        constants[9] = 0x17 ^ 0x25 ^ (0x61 ^ 0x56);
        constants[10] = 0x8e ^ 0x8a ^ "  ".length();
        constants[11] = 114 + 96 - 75 + 35 ^ 136 + 30 - 41 + 48;
        constants[12] = -(~0x46 & 0x71d7) & (~0x249 & 0x7fdf);
        constants[13] = -(~0x208a & 0x71cf) & (~0x2200 & 0x7fff);
        constants[14] = -(~0x40dc & 0x78dd) & (~0x4000 & 0x7bb8);
        constants[15] = -(~0x26fe & 0x67ff) & (~0x250 & 0x4f75);
        constants[16] = -(~0x24a0 & 0x67b3) & (~0x2001 & 0x6fd3);
        constants[17] = ~0x224c & 0x2ecf;
        constants[18] = ~0x1263 & 0x1eef;
        constants[19] = ~0x1201 & 0x1e9f;
        constants[20] = -(~0x6a08 & 0x7a29) & (~0x2010 & 0x3cb9);
        constants[21] = ~0x2346 & 0x2fd6;
        constants[22] = -(~0x435a & 0x73ff) & (~0x208 & 0x3fff);
        constants[23] = -(~0x48e4 & 0x58e7) & (~0x6340 & 0x7fdf);
        constants[24] = -(~0xfce & 0x3fdf) & (~0x144 & 0x3dfd);
        constants[25] = 0x24 ^ 0x61 ^ (0xc8 ^ 0x87);
        constants[26] = 0x12 ^ 5 ^ (0x5a ^ 0x44);
        constants[27] = 0x5c ^ 0x25 ^ (0x4a ^ 0x38);
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }


    private static String decryptDes(String encrypted, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants[1]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[6], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void useItemAtThirdSpot()
    {
        WorldPoint worldPoint = new WorldPoint(constants[15], constants[16], constants[0]);
        if (isPositive(Players.getLocal().getWorldLocation().distanceTo(worldPoint)))
        {
            Walker.walkTo(worldPoint);
        }
        else if (isNonZero(Inventory.contains(constants[14]) ? 1 : 0))
        {
            Inventory.getFirst(constants[14]).interact(dialogStrings[constants[6]]);
        }
    }

    private void useItemAtFirstSpot()
    {
        WorldPoint worldPoint = new WorldPoint(constants[19], constants[20], constants[0]);
        if (isPositive(Players.getLocal().getWorldLocation().distanceTo(worldPoint)))
        {
            Walker.walkTo(worldPoint);
        }
        else if (isNonZero(Inventory.contains(constants[14]) ? 1 : 0))
        {
            Inventory.getFirst(constants[14]).interact(dialogStrings[constants[8]]);
        }
    }

    private void useItemAtFourthSpot()
    {
        WorldPoint worldPoint = new WorldPoint(constants[12], constants[13], constants[0]);
        if (isPositive(Players.getLocal().getWorldLocation().distanceTo(worldPoint)))
        {
            Walker.walkTo(worldPoint);
        }
        else if (isNonZero(Inventory.contains(constants[14]) ? 1 : 0))
        {
            Inventory.getFirst(constants[14]).interact(dialogStrings[constants[2]]);
        }
    }

    private int getQuestStage()
    {
        Client client = Static.getClient();
        return client.getVarbitValue(QuestVarbit.QUEST_X_MARKS_THE_SPOT.getId());
    }

    private static String decryptCipher(String encrypted, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            cipher.init(constants[6], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNotNull(Object object)
    {
        return object != null;
    }

    public boolean run()
    {
        if (isZero(config.quest().equals(Quest2.X_MARKS_THE_SPOT) ? 1 : 0))
        {
            return constants[0] != 0;
        }

        int questStage = getQuestStage();

        if (isGreaterOrEqual(questStage, constants[1]))
        {
            return constants[0] != 0;
        }

        System.out.println(questStage + "");
        switch (questStage)
        {
            case 0:
                pickUpNearestItem();
                talkToSecondNpc();
                break;
            case 1:
                talkToSecondNpc();
                break;
            case 2:
                useItemAtFirstSpot();
                break;
            case 3:
                useItemAtSecondSpot();
                break;
            case 4:
                useItemAtThirdSpot();
                break;
            case 5:
                useItemAtFourthSpot();
                break;
            case 6:
                continueDialog();
                talkToFirstNpc();
                break;
            case 7:
                continueDialog();
                break;
            default:
                return constants[0] != 0;
        }

        return constants[2] != 0;
    }

    private static String decryptXor(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedString = new StringBuilder();
        char[] keys = key.toCharArray();
        int ki = constants[0];
        for (char ch : encoded.toCharArray())
        {
            decryptedString.append((char)(ch ^ keys[ki % keys.length]));
            ki++;
        }
        return String.valueOf(decryptedString);
    }

    private void continueDialog()
    {
        if (isNonZero(Dialog.canContinue() ? 1 : 0))
        {
            Dialog.continueSpace();
        }
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isGreaterOrEqual(int i, int i2)
    {
        return i >= i2;
    }

    private static void initDialogStrings()
    {
        dialogStrings = new String[constants[27]];
        dialogStrings[constants[0]] = decryptDes("", "");
        dialogStrings[constants[2]] = decryptCipher("", "");
        dialogStrings[constants[6]] = decryptDes("", "");
        dialogStrings[constants[7]] = decryptCipher("", "");
        dialogStrings[constants[8]] = decryptDes("", "");
        dialogStrings[constants[9]] = decryptXor("", "");
        dialogStrings[constants[10]] = decryptXor("", "");
        dialogStrings[constants[11]] = decryptDes("", "");
        dialogStrings[constants[1]] = decryptCipher("", "");
        dialogStrings[constants[26]] = decryptDes("", "");
        dialogStrings[constants[25]] = decryptCipher("", "");
    }

    @Inject
    public XMarksTask(SquireQuesterConfig config)
    {
        this.config = config;
    }

    private static boolean isPositive(int i)
    {
        return i > 0;
    }

    private void useItemAtSecondSpot()
    {
        WorldPoint worldPoint = new WorldPoint(constants[17], constants[18], constants[0]);
        if (isPositive(Players.getLocal().getWorldLocation().distanceTo(worldPoint)))
        {
            Walker.walkTo(worldPoint);
        }
        else if (isNonZero(Inventory.contains(constants[14]) ? 1 : 0))
        {
            Inventory.getFirst(constants[14]).interact(dialogStrings[constants[7]]);
        }
    }

    private void pickUpNearestItem()
    {
        if (isNonZero(Inventory.contains(constants[14]) ? 1 : 0))
        {
            return;
        }

        TileItem nearestItem = TileItems.getNearest(constants[14]);
        if (isNotNull(nearestItem))
        {
            nearestItem.interact(dialogStrings[constants[9]]);
        }
        else
        {
            Walker.walkTo(new WorldPoint(constants[21], constants[22], constants[2]));
        }
    }

    private void talkToFirstNpc()
    {
        if (isZero(Inventory.contains(constants[3]) ? 1 : 0))
        {
            return;
        }
        talkToNamedNpc(dialogStrings[constants[0]], new WorldPoint(constants[4], constants[5], constants[0]),
                NPC_CONTINUE,
                PLAYER_CONTINUE,
                NPC_CONTINUE,
                NPC_CONTINUE,
                CHAT_OPTION_ONE,
                PLAYER_CONTINUE,
                NPC_CONTINUE,
                CHAT_OPTION_ONE);
    }

    private void talkToSecondNpc()
    {
        if (isZero(Inventory.contains(constants[14]) ? 1 : 0))
        {
            return;
        }
        talkToNamedNpc(dialogStrings[constants[10]], new WorldPoint(constants[23], constants[24], constants[0]),
                NPC_CONTINUE,
                CHAT_OPTION_TWO,
                PLAYER_CONTINUE,
                NPC_CONTINUE,
                PLAYER_CONTINUE,
                NPC_CONTINUE,
                PLAYER_CONTINUE,
                NPC_CONTINUE,
                NPC_CONTINUE,
                CHAT_OPTION_ONE);
    }

    private void talkToNpcById(final int npcId, final WorldPoint location, final DialogOption... options)
    {
        if (isNonZero(Dialog.isOpen() ? 1 : 0))
        {
            Dialog.invokeDialog(options);
            return;
        }

        NPC npc = NPCs.getNearest(npcId);

        if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0))
        {
            npc.interact(dialogStrings[constants[11]]);
        }
        else
        {
            System.out.println(dialogStrings[constants[1]]);
            Walker.walkTo(location);
        }
    }

    private void talkToNamedNpc(final String npcName, final WorldPoint location, final DialogOption... options)
    {
        if (isNonZero(Dialog.isOpen() ? 1 : 0))
        {
            Dialog.invokeDialog(options);
            return;
        }

        NPC npc = NPCs.getNearest(npcName);

        if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0))
        {
            npc.interact(dialogStrings[constants[26]]);
        }
        else
        {
            System.out.println(dialogStrings[constants[25]]);
            Walker.walkTo(location);
        }
    }
}
