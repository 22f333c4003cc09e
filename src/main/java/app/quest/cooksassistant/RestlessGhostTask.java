/*
 * Drives one quest step per call to run. Each call reads the quest's progress varp and, for stages
 * 0 to 4, does a single action for that stage: it feeds a scripted dialog, talks to an NPC,
 * handles an item, acts on an object, or walks to a fixed world point. The task keeps no progress
 * of its own, so a step simply repeats on later calls until the game moves the varp on. Names of
 * NPCs, objects, actions and items come from three private decode helpers rather than literals.
 */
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
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Completing Restless Ghost")
public class RestlessGhostTask extends Task {


    private final Client client;
    /**
     * run returns false at once unless this config's selected quest equals RESTLESS_GHOST.
     */
    private final SquireQuesterConfig questerConfig;
    private final SquireQuester quester;

    private final TaskManager taskManager;

    /**
     * All four services come from Guice constructor injection.
     */
    @Inject
    public RestlessGhostTask(Client client, SquireQuesterConfig questerConfig, SquireQuester quester, TaskManager taskManager) {
        this.client = client;
        this.questerConfig = questerConfig;
        this.quester = quester;
        this.taskManager = taskManager;
    }

    /**
     * Returns true only after it has acted on a stage from 0 to 4, and returns false when this
     * quest is not selected or the stage is outside that range.
     */
    @Override
    public boolean run() {
        if (!questerConfig.quest().equals(Quest2.RESTLESS_GHOST))
            return false;

        // The stage is read fresh on every call, so a step that the game has not yet registered
        // runs again next time.
        int questStage = getQuestStage();

        // Stages 5 and above are not handled by this task
        if (questStage >= 5)
            return false;
        // Prints the current stage to standard output on every call.
        System.out.println("" + questStage);
        // Stage 2 runs two helpers in turn: the item step first, then the ghost or coffin step.
        switch (questStage) {
            case 0:
                handleDialogChoice();
                return true;
            case 1:
                handleNpcDialog();
                return true;
            case 2:
                ensureItemInInventory();
                interactWithGhost();
                return true;
            case 3:
                interactWithObjectAt();
                return true;
            case 4:
                interactNearestObject();

                return true;
        }

        // Reached only for negative stages, because 5 and above return earlier and 0 to 4 each
        // return true.
        return false;
    }

    /**
     * Reads the raw varp value for this quest by its QuestVarp id.
     */
    private int getQuestStage() {
        return Vars.getVarp(QuestVarp.QUEST_THE_RESTLESS_GHOST.getId());
    }

    private void handleDialogChoice() {
        // If a dialog is already open, the fixed option sequence is fed to it, and the early
        // return stops the method from also clicking or walking during that dialog.
        if (Dialog.canContinue() || Dialog.isViewingOptions()) {
            System.out.println(decryptCipher("", ""));
            Dialog.invokeDialog(DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_THREE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE);
            return;
        }
        // With no dialog open, the method talks to the nearest matching NPC if it can be reached;
        // otherwise it walks toward a fixed point, and a later call retries once nearby.
        NPC reverend = NPCs.getNearest(decryptCipher("", ""));
        if (reverend != null && Reachable.isInteractable(reverend)) {
            reverend.interact(decryptXor("", ""));
            // Waits through sleepWhile until a dialog opens, so that the next call takes the
            // dialog branch.
            sleepWhile(10, () -> !Dialog.isOpen());
        } else {
            Walker.walkTo(new WorldPoint(3244, 3206, 0));
        }
    }

    /**
     * Follows the same dialog-first pattern as stage 0, with its own option sequence, NPC and walk
     * target.
     */
    private void handleNpcDialog() {
        if (Dialog.canContinue() || Dialog.isViewingOptions()) {
            System.out.println(decryptDes("", ""));
            Dialog.invokeDialog(DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE_TWO, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE);
            return;
        }

        NPC nearest = NPCs.getNearest(decryptXor("", ""));
        if (nearest != null && Reachable.isInteractable(nearest)) {
            nearest.interact(decryptXor("", ""));
            sleepWhile(10, () -> !Dialog.isOpen());
        } else {
            Walker.walkTo(new WorldPoint(3147, 3175, 0));
        }


    }

    /**
     * Does nothing if item 552 is already worn, and interacts with the first inventory copy if one
     * is held. If the player has neither, nothing happens, and interactWithGhost still runs after
     * it.
     */
    private void ensureItemInInventory() {
        if (Equipment.contains(552))
            return;

        if (Inventory.contains(552))
            Inventory.getFirst(552).interact(decryptXor("", ""));
    }

    private void interactWithGhost() {
        TileObject object = TileObjects.getNearest(decryptDes("", ""));
        NPC ghost = NPCs.getNearest(decryptCipher("", ""));
        // World actions are taken only when no dialog is showing; otherwise the else branch feeds
        // the stage 1 option sequence.
        if (!Dialog.canContinue() && !Dialog.isViewingOptions()) {
            // The object is used only while no ghost NPC is visible. The two hasAction checks are
            // tried in order, and at most one interaction fires.
            if (object != null && ghost == null && Reachable.isInteractable(object)) {
                if (object.hasAction(decryptDes("", ""))) {
                    object.interact(decryptCipher("", ""));
                } else if (object.hasAction(decryptDes("", ""))) {
                    object.interact(decryptXor("", ""));
                }
            } else {
                // This branch also runs when the ghost is already visible, so the same call can
                // issue this walk and then the ghost interaction below.
                Walker.walkTo(new WorldPoint(3249, 3193, 0));
            }
            if (ghost != null) {
                if (Reachable.isInteractable(ghost)) {
                    ghost.interact(decryptDes("", ""));
                } else {
                    Walker.walkTo(ghost.getWorldLocation());
                }
            }
        } else {
            Dialog.invokeDialog(DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE_TWO, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE);
        }
    }

    /**
     * Looks only at one exact tile. If nothing matches there, it walks to the tile one step lower
     * in x, and it acts only on the first object returned.
     */
    private void interactWithObjectAt() {
        WorldPoint location = new WorldPoint(3120, 9566, 0);
        List<TileObject> objects = TileObjects.getAt(location, decryptCipher("", ""));

        if (objects.isEmpty()) {
            Walker.walkTo(new WorldPoint(3119, 9566, 0));
        } else if (Reachable.isInteractable(objects.get(0))) {

            objects.get(0).interact(decryptCipher("", ""));
        } else {
            Walker.walkTo(objects.get(0).getWorldLocation());
        }

    }

    // Base64-decodes the text and XORs each char with the key, repeating the key
    private String decryptXor(String cipherText, String key) {
        // Base64-decodes the text, then turns the bytes back into a UTF-8 string, so the XOR works
        // on chars rather than raw bytes.
        cipherText = new String(java.util.Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder output = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : cipherText.toCharArray()) {
            // The index wraps with modulo: with a two-char key, chars 0, 1 and 2 use key chars 0,
            // 1 and 0.
            output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(output);
    }
    /**
     * Hashes the key with MessageDigest and uses the whole digest as the key material. It then
     * Base64-decodes the text, decrypts it and returns it as UTF-8. Any exception is printed and
     * the method returns null.
     */
    private String decryptCipher(String cipherText, String key) {
        try {
            var sha = MessageDigest.getInstance("");
            var byteKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            var secretKeySpec = new SecretKeySpec(byteKey, "");
            var cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            var encryptedByteCipher = cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(encryptedByteCipher, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private String decryptDes(String cipherText, String key) {
        try {
            var sha = MessageDigest.getInstance("");
            var byteKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            // DES takes an 8-byte key, so only the first 8 bytes of the digest are kept.
            var secureCred = Arrays.copyOf(byteKey, 8);
            var secretKeySpec = new SecretKeySpec(secureCred, "DES");
            var cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            var encryptedByteCipher = cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(encryptedByteCipher, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // As with decryptCipher, any failure while hashing, decoding or decrypting ends here with
        // null.
        return null;
    }

    /**
     * If the nearest matching object is missing or cannot be reached, the method walks to the same
     * point used in stage 2. The two hasAction checks are independent, so one call can both
     * interact with the object and use an inventory item on it. The item step is skipped when no
     * matching item is held.
     */
    private void interactNearestObject() {
        TileObject object = TileObjects.getNearest(decryptCipher("", ""));
        if (object == null || !Reachable.isInteractable(object)) {
            Walker.walkTo(new WorldPoint(3249, 3193, 0));
            return;
        }
        if (object.hasAction(decryptXor("", ""))) {
            object.interact(decryptXor("", ""));
        }
        if (object.hasAction(decryptXor("", ""))) {
            Item item = Inventory.getFirst(decryptDes("", ""));
            if (item != null) {
                item.useOn(object);
            }
        }
    }
}
