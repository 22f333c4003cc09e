package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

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
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Completing Romeo And Juliet")
public class RomeoAndJulietTask extends Task
{
    private final SquireQuesterConfig config;

    @Inject
    public RomeoAndJulietTask(SquireQuesterConfig config)
    {
        this.config = config;
    }

    @Override
    public boolean run()
    {
        if (!config.quest().equals(Quest2.ROMEO_AND_JULIET))
        {
            return false;
        }

        int progress = getQuestProgress();

        if (progress >= 120)
        {
            return false;
        }

        System.out.println("[ROMEO_AND_JULIET] - Current Progress: " + progress);

        switch (progress)
        {
            case 0:
                interactWithNearestObject();
                talkToNpcForItem();
                break;
            case 7:
                continueDialogIfPossible();
                break;
            case 10:
                talkToNpcWithWalkBack();
                break;
            case 20:
                continueDialogIfPossible();
                talkToFirstNpc();
                break;
            case 30:
                talkToSecondNpc();
                break;
            case 40:
                talkToThirdNpc();
                break;
            case 50:
                talkToQuestNpc();
                break;
            case 60:
                talkToLastNpc();
                break;
            default:
                return false;
        }

        return true;
    }

    private int getQuestProgress()
    {
        return Vars.getVarp(QuestVarp.QUEST_ROMEO_AND_JULIET.getId());
    }

    private void continueDialogIfPossible()
    {
        if (Dialog.canContinue())
        {
            Dialog.continueSpace();
        }
    }

    private void interactWithNpc(int npcId, WorldPoint npcLocation, DialogOption... options)
    {
        if (Dialog.isOpen())
        {
            Dialog.invokeDialog(options);
            return;
        }

        NPC npc = NPCs.getNearest(npcId);

        if (Objects.nonNull(npc) && Reachable.isInteractable(npc))
        {
            npc.interact(stringTable[6]);
            return;
        }

        System.out.println(stringTable[7]);
        Walker.walkTo(npcLocation);
    }

    private void interactWithNearestObject()
    {
        if (Inventory.contains(753))
        {
            return;
        }

        TileObject obj = TileObjects.getNearest(23625);

        if (Objects.nonNull(obj) && Reachable.isInteractable(obj))
        {
            obj.interact(stringTable[0]);
            return;
        }


        Walker.walkTo(new WorldPoint(3276, 3372, 0));
    }

    private void talkToNpcForItem()
    {
        if (!Inventory.contains(753))
        {
            return;
        }

        interactWithNpc(
                5037,
                new WorldPoint(3213, 3423, 0),
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE
        );
    }

    private void talkToNpcWithWalkBack()
    {
        NPC npc = NPCs.getNearest(5035);

        if (Dialog.isOpen() && Objects.isNull(npc))
        {
            Walker.walkTo(new WorldPoint(3157, 3425, 1));
        }

        interactWithNpc(
                5035,
                new WorldPoint(3157, 3425, 1),
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE
        );
    }

    private void talkToFirstNpc()
    {
        interactWithNpc(
                5037,
                new WorldPoint(3213, 3423, 0),
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_FOUR
        );
    }

    private void talkToSecondNpc()
    {
        interactWithNpc(
                5038,
                new WorldPoint(3254, 3479, 0),
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE
        );
    }

    private void talkToThirdNpc()
    {
        interactWithNpc(
                5036,
                new WorldPoint(3195, 3404, 0),
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_TWO,
                DialogOption.CHAT_OPTION_ONE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE
        );
    }

    private void talkToQuestNpc()
    {
        interactWithNpc(
                5035,
                new WorldPoint(3157, 3425, 1),
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.QUEST,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE
        );
    }

    private void talkToLastNpc()
    {
        interactWithNpc(
                5037,
                new WorldPoint(3213, 3423, 0),
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE
        );
    }

    private void pickUpNearestItem()
    {
        if (Inventory.contains(952))
        {
            return;
        }

        TileItem item = TileItems.getNearest(952);

        if (Objects.nonNull(item))
        {
            item.interact(stringTable[5]);
            return;
        }

        Walker.walkTo(new WorldPoint(3216, 3411, 1));
    }

    private void ensureNearFirstSpot()
    {
        WorldPoint target = new WorldPoint(3078, 3259, 0);
        WorldPoint currentLocation = Players.getLocal().getWorldLocation();

        if (currentLocation.distanceTo(target) > 0)
        {
            Walker.walkTo(target);
        }
        else
        {
            Inventory.getFirst(952).interact(stringTable[1]);
        }
    }

    private void talkToNpcWithOptions()
    {
        if (!Inventory.contains(952))
        {
            return;
        }

        interactWithNpc(
                8484,
                new WorldPoint(3229, 3241, 0),
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_TWO,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE
        );

    }

    private void ensureNearSecondSpot()
    {
        WorldPoint target = new WorldPoint(3109, 3264, 0);
        WorldPoint currentLocation = Players.getLocal().getWorldLocation();

        if (currentLocation.distanceTo(target) > 0)
        {
            Walker.walkTo(target);
        }
        else
        {
            Inventory.getFirst(952).interact(stringTable[2]);
        }
    }

    private void ensureNearThirdSpot()
    {
        WorldPoint target = new WorldPoint(3203, 3212, 0);
        WorldPoint currentLocation = Players.getLocal().getWorldLocation();

        if (currentLocation.distanceTo(target) > 0)
        {
            Walker.walkTo(target);
        }
        else
        {
            Inventory.getFirst(952).interact(stringTable[3]);
        }
    }

    private void ensureNearFourthSpot()
    {
        WorldPoint target = new WorldPoint(3230, 3209, 0);
        WorldPoint currentLocation = Players.getLocal().getWorldLocation();

        if (currentLocation.distanceTo(target) > 0)
        {
            Walker.walkTo(target);
        }
        else
        {
            Inventory.getFirst(952).interact(stringTable[4]);
        }
    }

    private static String decryptBlowfish(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String data, String key) {
        String decoded = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : decoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return String.valueOf(sb);
    }

    // Interaction and log texts, decoded once when the class loads
    private static String[] stringTable;

    private static void initStringTable() {
        stringTable = new String[8];
        stringTable[0] = decryptBlowfish("", "");
        stringTable[1] = decryptBlowfish("", "");
        stringTable[2] = decryptBlowfish("", "");
        stringTable[3] = decryptBlowfish("", "");
        stringTable[4] = decryptBlowfish("", "");
        stringTable[5] = decodeXor("AxcyLQ==", "WvYHp");
        stringTable[6] = decryptBlowfish("", "");
        stringTable[7] = decryptDes("dCxKP8pu0Zn8de400hoj6A==", "ImWzO");
    }

    static {
        initStringTable();
    }
}
