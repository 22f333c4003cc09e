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
import net.runelite.api.Item;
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

@TaskDesc(name = "Completing Client Of Kourend")
public class CompleteKourendQuest extends Task {
    private final SquireQuesterConfig config;
    // Encrypted string table, decrypted once when the class is loaded
    private static final String[] strings;

    static {
        strings = new String[6];
        strings[0] = decryptDes("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptXor("", "");
        strings[3] = decryptWithHashKey("", "");
        strings[4] = decryptWithHashKey("", "");
        strings[5] = decryptWithHashKey("", "");
    }

    @Override
    public boolean run() {
        if (!this.config.quest().equals(Quest2.CLIENT_OF_KOUREND)) {
            return false;
        }
        final int questProgress = getQuestProgress();
        if (questProgress >= 30) {
            return false;
        }
        System.out.println("" + questProgress);
        switch (questProgress) {
            case 0: {
                collectItems();
                continueDialog();
                talkToNpcStageZero();
                break;
            }
            case 1: {
                combineItems();
                visitFirstNpc();
                visitSecondNpc();
                visitThirdNpc();
                visitFourthNpc();
                visitFifthNpc();
                continueDialog();
                break;
            }
            case 2: {
                talkToGuide();
                continueDialog();
                break;
            }
            case 3: {
                talkToGuide();
                break;
            }
            case 4: {
                walkToLocation();
                break;
            }
            case 5: {
                talkToNpcAtStart();
                continueDialog();
                break;
            }
            case 6: {
                continueDialog();
            }
            default: {
                return false;
            }
        }
        return true;
    }

    private int getQuestProgress() {
        return Static.getClient().getVarbitValue(QuestVarbit.QUEST_CLIENT_OF_KOUREND.getId());
    }

    private void collectItems() {
        fetchNearestItem();
    }

    private void combineItems() {
        if (Inventory.contains(21260)) {
            return;
        }
        final Item first = Inventory.getFirst(314);
        final Item target = Inventory.getFirst(21259);
        first.useOn(target);
    }

    private void visitSecondNpc() {
        if (!hasVisitedFirstNpc()) {
            return;
        }
        if (hasVisitedSecondNpc()) {
            return;
        }
        interactOrWalk(6943, new WorldPoint(1772, 3586, 0), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_THREE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_THREE);
    }

    private void visitFourthNpc() {
        if (!hasVisitedThirdNpc()) {
            return;
        }
        if (hasVisitedFourthNpc()) {
            return;
        }
        interactOrWalk(7088, new WorldPoint(1551, 3751, 0), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_FOUR, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_THREE);
    }

    private void walkToLocation() {
        if (!Inventory.contains(21261)) {
            return;
        }
        if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(1709, 3882, 0)))) {
            System.out.println(strings[0]);
            Walker.walkTo(new WorldPoint(1709, 3882, 0));
            sleep(5);
        }
        else {
            Inventory.getFirst(21261).interact(strings[1]);
        }
    }

    private void visitThirdNpc() {
        if (!hasVisitedSecondNpc()) {
            return;
        }
        if (hasVisitedThirdNpc()) {
            return;
        }
        interactOrWalk(7056, new WorldPoint(1721, 3727, 0), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_FOUR, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_THREE);
    }

    private void visitFirstNpc() {
        if (hasVisitedFirstNpc()) {
            return;
        }
        interactOrWalk(305, new WorldPoint(1519, 3589, 0), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_FOUR, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_THREE);
    }

    private void talkToNpcStageZero() {
        if (!Inventory.contains(314)) {
            return;
        }
        interactOrWalk(10727, new WorldPoint(1824, 3690, 0), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_FOUR, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    private void talkToGuide() {
        if (Inventory.contains(21261)) {
            return;
        }
        interactOrWalk(10727, new WorldPoint(1824, 3690, 0), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_FOUR, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.QUEST, DialogOption.PLAIN_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE);
    }

    private void talkToNpcAtStart() {
        interactOrWalk(10727, new WorldPoint(1824, 3690, 0), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_FOUR, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    private void continueDialog() {
        if (Dialog.canContinue()) {
            Dialog.continueSpace();
            sleep(2);
        }
    }

    // Answers an open dialog, otherwise talks to the NPC or walks towards its location
    private void interactOrWalk(final int npcId, final WorldPoint location, final DialogOption... options) {
        if (Dialog.isOpen()) {
            Dialog.invokeDialog(options);
            return;
        }
        final NPC nearest = NPCs.getNearest(new int[] { npcId });
        if (nearest != null && Reachable.isInteractable(nearest)) {
            nearest.interact(strings[5]);
        }
        else {
            System.out.println(npcId + "" + location);
            Walker.walkTo(location);
            sleep(2);
        }
    }

    private void fetchNearestItem() {
        if (Inventory.contains(314)) {
            return;
        }
        if (Players.getLocal().getInteracting() != null) {
            return;
        }
        final NPC nearest = NPCs.getNearest(new String[] { strings[2] });
        final TileItem groundItem = TileItems.getNearest(314);
        if (groundItem != null && Reachable.isInteractable(groundItem)) {
            groundItem.interact(strings[3]);
            return;
        }
        if (nearest != null && Reachable.isInteractable(nearest) && Players.getLocal().getInteracting() == null) {
            nearest.interact(strings[4]);
            return;
        }
        Walker.walkTo(new WorldPoint(3232, 3296, 0));
    }

    private void visitFifthNpc() {
        if (!hasVisitedFourthNpc()) {
            return;
        }
        if (hasVisitedFifthNpc()) {
            return;
        }
        interactOrWalk(6986, new WorldPoint(1805, 3725, 0), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_THREE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_THREE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    private boolean hasVisitedThirdNpc() {
        if (Static.getClient().getVarbitValue(5621) == 1) {
            return true;
        }
        return false;
    }

    private boolean hasVisitedFourthNpc() {
        if (Static.getClient().getVarbitValue(5622) == 1) {
            return true;
        }
        return false;
    }

    private boolean hasVisitedFifthNpc() {
        if (Static.getClient().getVarbitValue(5620) == 1) {
            return true;
        }
        return false;
    }

    private boolean hasVisitedFirstNpc() {
        if (Static.getClient().getVarbitValue(5623) == 1) {
            return true;
        }
        return false;
    }

    private boolean hasVisitedSecondNpc() {
        if (Static.getClient().getVarbitValue(5624) == 1) {
            return true;
        }
        return false;
    }

    @Inject
    public CompleteKourendQuest(final SquireQuesterConfig config) {
        this.config = config;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static String decryptDes(final String data, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String data, final String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (final char c : data.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    private static String decryptWithHashKey(final String data, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
