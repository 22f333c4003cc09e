/*
 * Automates one quest for the player. Each call to run reads the quest's progress variable and
 * performs a few game actions for the current stage. Stage 0 chains guarded helpers (object
 * interaction, ground pickup or NPC interaction, using an item on an object, banking, shop
 * purchase) and then talks to the quest NPC. Stage 1 collects a ground item and talks to that NPC,
 * and stage 2 interacts with a named object and continues its dialog. Each helper checks the
 * inventory first and returns early, so calling them all on every run lets whichever conditions
 * hold take the next step. IDs, coordinates and indexes come from intConstants, and names and
 * actions from stringConstants, both filled in the static initializer.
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
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

/**
 * Registers the task with the framework under this display name; Guice builds the instance through
 * the injected constructor below.
 */
@TaskDesc(name = "Completing Witchs Potion")
public class CompleteWitchsPotion extends Task
{
    static {
        // Order matters: initStringConstants sizes its array from intConstants[42] and indexes it
        // through other slots, and both decoders read intConstants[10] and decryptDes also reads
        // intConstants[25], so the int table must be filled first.
        initIntConstants();
        initStringConstants();
    }

    /**
     * Declared after the static block with no initializer, so the values set by that block
     * survive; an initializer here would run after the block in textual order and overwrite the
     * table. Slots serve both as plain numbers and as indexes into stringConstants.
     */
    private static int[] intConstants;

    /**
     * Holds the names and action strings used by interact calls and log lines; a slot whose
     * decoder failed holds null.
     */
    private static String[] stringConstants;

    /**
     * Only quest() is read, once per run, to decide whether this task applies at all.
     */
    private final SquireQuesterConfig config;

    /**
     * Callers turn booleans into 0/1 with "? 1 : 0" and pass them through these helpers, so
     * isTrue(x ? 1 : 0) simply means x and isFalse(x ? 1 : 0) means !x.
     */
    private static boolean isTrue(final int value) {
        return value != 0;
    }

    private static boolean isFalse(final int value) {
        return value == 0;
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    private static boolean isEqual(final int value, final int other) {
        return value == other;
    }

    private static boolean isLessThan(final int value, final int bound) {
        return value < bound;
    }

    /**
     * Inclusive bound: with progress 3 and bound intConstants[1] (the length of a three-space
     * string, 3), run stops and returns false.
     */
    private static boolean isGreaterOrEqual(final int value, final int bound) {
        return value >= bound;
    }

    /**
     * Hashes the key string with MessageDigest, keeps the number of digest bytes given by
     * intConstants[25] as a DES key, then Base64-decodes and decrypts the input and reads the
     * plaintext as UTF-8.
     */
    private static String decryptDes(final String encoded, final String key) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("");
            // Arrays.copyOf truncates the digest to that length, or pads it with zero bytes if the
            // digest were shorter.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), CompleteWitchsPotion.intConstants[25]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[10] is the length of a two-space string, 2, which is the value of
            // Cipher.DECRYPT_MODE.
            cipher.init(CompleteWitchsPotion.intConstants[10], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            // Any exception, such as malformed Base64 or a padding mismatch, is printed and turned
            // into null, which then becomes that stringConstants slot.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pipeline as decryptDes except that the whole digest, untruncated, becomes the key, and
     * the key and cipher algorithms are the names passed to SecretKeySpec and Cipher.getInstance.
     */
    private static String decryptWithDigestKey(final String encoded, final String key) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("");
            final SecretKeySpec keySpec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Decrypt mode again through intConstants[10] (2); the catch below maps any failure to
            // null exactly as decryptDes does.
            cipher.init(CompleteWitchsPotion.intConstants[10], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, final String key) {
        // Decoding to a String before XORing means the XOR runs over UTF-16 chars of the UTF-8
        // text, not over the raw decoded bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex starts at intConstants[0], which is 0, and advances once per output char.
        int keyIndex = CompleteWitchsPotion.intConstants[0];
        final char[] encodedChars = encoded.toCharArray();
        for (int length = encodedChars.length, i = CompleteWitchsPotion.intConstants[0]; isLessThan(i, length); ++i) {
            // The key repeats by modulo: with a three-char key, the fifth char (i = 4) is XORed
            // with key char 4 % 3 = 1.
            sb.append((char)(encodedChars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if ("   ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Guice supplies the config; the instance keeps only this reference, and all other state is
     * static.
     */
    @Inject
    public CompleteWitchsPotion(final SquireQuesterConfig config) {
        this.config = config;
    }

    /**
     * Returns false when the configured quest differs, when progress is 3 or more, or for an
     * unhandled negative stage, and true after acting on stages 0, 1 or 2.
     */
    public boolean run() {
        // intConstants[0] is 0, so this returns false whenever a different quest is selected.
        if (isFalse((this.config.quest().equals(Quest2.WITCHS_POTION)) ? 1 : 0)) {
            return CompleteWitchsPotion.intConstants[0] != 0;
        }
        final int progress = this.getQuestProgress();
        // Progress at or above 3 is past every stage handled below, so nothing is done.
        if (isGreaterOrEqual(progress, CompleteWitchsPotion.intConstants[1])) {
            return CompleteWitchsPotion.intConstants[0] != 0;
        }
        // Logs the raw progress value on every handled call.
        System.out.println("" + progress);
        // The case labels are literal 0, 1 and 2; since values of 3 and above were already
        // filtered out, default only sees negative progress.
        switch (progress) {
            case 0: {
                this.processSteps();
                this.talkToNpcWithDialog();
                "".length();
                if ("  ".length() < 0) {
                    return ((0xb ^ 0x55) & ~(0x47 ^ 0x19)) != 0;
                }
                break;
            }
            case 1: {
                this.handleGroundItems();
                this.talkToNpcAtPoint();
                "".length();
                if ((0x4d ^ 0x5d ^ (0x34 ^ 0x21)) <= 0) {
                    return ((0x38 ^ 0x7a ^ (0xde ^ 0xc0)) & (0x68 ^ 0x58 ^ (0x3b ^ 0x57) ^ -" ".length())) != 0;
                }
                break;
            }
            case 2: {
                this.interactWithNamedObject();
                this.continueDialog();
                "".length();
                if (null != null) {
                    return ((0x84 ^ 0xab ^ (0x3f ^ 0x23)) & (1 + 8 - -33 + 129 ^ 21 + 2 - -83 + 46 ^ -" ".length())) != 0;
                }
                break;
            }
            default: {
                return CompleteWitchsPotion.intConstants[0] != 0;
            }
        }
        // Reached only when a handled case broke out; intConstants[2] is 1, so this returns true.
        return CompleteWitchsPotion.intConstants[2] != 0;
    }

    /**
     * Reads the quest's varp straight from the client on each call; no caching, so run always sees
     * the current stage.
     */
    private int getQuestProgress() {
        return Vars.getVarp(QuestVarp.QUEST_WITCHS_POTION.getId());
    }

    /**
     * All five helpers run on every stage-0 call in this order; each re-checks the inventory
     * itself, so an earlier call does not stop a later one from acting in the same run.
     */
    private void processSteps() {
        this.interactWithNearestObject();
        this.pickUpNearbyItems();
        this.useItemsOnNearestObject();
        this.withdrawFromBank();
        this.buyFromShop();
    }

    /**
     * First link of the chain: obtains the item in slot 16 from the nearest object with ID in slot
     * 36, or walks toward that object.
     */
    private void interactWithNearestObject() {
        // One-element ID array: intConstants[2] is 1 and intConstants[0] is 0; this pattern recurs
        // throughout the class.
        final int[] ids = new int[CompleteWitchsPotion.intConstants[2]];
        ids[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[16];
        // Once item 16 is held, this step is done and returns immediately on later runs.
        if (isTrue(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[CompleteWitchsPotion.intConstants[2]];
        ids2[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[36];
        final TileObject object = TileObjects.getNearest(ids2);
        if (isNotNull(object) && isTrue(Reachable.isInteractable(object) ? 1 : 0)) {
            // Interacts using the action name in string slot intConstants[37].
            object.interact(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[37]]);
            "".length();
            if (-" ".length() != -" ".length()) {
                return;
            }
            return;
        }
        // No reachable object: walk toward a fixed point on plane 0 (intConstants[0]); the walk
        // result is ignored and the next run retries.
        Walker.walkTo(new WorldPoint(CompleteWitchsPotion.intConstants[38], CompleteWitchsPotion.intConstants[39], CompleteWitchsPotion.intConstants[0]));
        "".length();
    }

    /**
     * Stage 2: does nothing while a dialog is open, so continueDialog, called right after in run,
     * can advance it instead.
     */
    private void interactWithNamedObject() {
        if (isTrue(Dialog.isOpen() ? 1 : 0)) {
            return;
        }
        final String[] names = new String[CompleteWitchsPotion.intConstants[2]];
        // The object is looked up by the name in string slot 0, not by ID.
        names[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[0]];
        final TileObject object = TileObjects.getNearest(names);
        if (isNotNull(object) && isTrue(Reachable.isInteractable(object) ? 1 : 0)) {
            object.interact(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[2]]);
            "".length();
            if (" ".length() < -" ".length()) {
                return;
            }
        }
        else {
            // Not found or not reachable: walk toward the point built from slots 3 and 4.
            Walker.walkTo(new WorldPoint(CompleteWitchsPotion.intConstants[3], CompleteWitchsPotion.intConstants[4], CompleteWitchsPotion.intConstants[0]));
            "".length();
        }
    }

    /**
     * Acts only when the open dialog offers a continue; otherwise the call is a no-op.
     */
    private void continueDialog() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {
            Dialog.continueSpace();
        }
    }

    /**
     * Gets item 27 once item 16 is held, either by picking it off the ground or by interacting
     * with an NPC found by name.
     */
    private void pickUpNearbyItems() {
        final int[] ids = new int[CompleteWitchsPotion.intConstants[2]];
        ids[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[16];
        // Requires item 16; without it interactWithNearestObject handles the step.
        if (isFalse(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[CompleteWitchsPotion.intConstants[2]];
        ids2[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[27];
        // Acts only when none of items 27, 28 and 17 is held; holding any one of them ends this
        // step.
        if (isFalse(Inventory.contains(ids2) ? 1 : 0)) {
            final int[] ids3 = new int[CompleteWitchsPotion.intConstants[2]];
            ids3[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[28];
            if (isFalse(Inventory.contains(ids3) ? 1 : 0)) {
                final int[] ids4 = new int[CompleteWitchsPotion.intConstants[2]];
                ids4[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[17];
                if (!isTrue(Inventory.contains(ids4) ? 1 : 0)) {
                    final String[] names = new String[CompleteWitchsPotion.intConstants[2]];
                    names[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[32]];
                    // The NPC is looked up even when a ground item exists, because the branches
                    // below fall back to it.
                    final NPC npc = NPCs.getNearest(names);
                    final int[] ids5 = new int[CompleteWitchsPotion.intConstants[2]];
                    ids5[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[27];
                    final TileItem item = TileItems.getNearest(ids5);
                    // A reachable ground copy of item 27 takes priority and is picked up with the
                    // action in string slot 33.
                    if (isNotNull(item) && isTrue(Reachable.isInteractable(item) ? 1 : 0)) {
                        item.interact(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[33]]);
                    }
                    else if (isNotNull(npc) && isTrue(Reachable.isInteractable(npc) ? 1 : 0) && isNull(Players.getLocal().getInteracting())) {
                        npc.interact(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[34]]);
                    }
                    else if (isNull(npc)) {
                        Walker.walkTo(new WorldPoint(CompleteWitchsPotion.intConstants[35], CompleteWitchsPotion.intConstants[4], CompleteWitchsPotion.intConstants[0]));
                        "".length();
                    }
                }
            }
        }
    }

    /**
     * Uses item 27, or else item 28, on the nearest object with ID in slot 29, once item 16 is
     * held and until item 17 appears in the inventory.
     */
    private void useItemsOnNearestObject() {
        final int[] ids = new int[CompleteWitchsPotion.intConstants[2]];
        ids[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[16];
        if (isFalse(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[CompleteWitchsPotion.intConstants[2]];
        ids2[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[27];
        // Needs at least one of items 27 or 28; with neither there is nothing to use.
        if (isFalse(Inventory.contains(ids2) ? 1 : 0)) {
            final int[] ids3 = new int[CompleteWitchsPotion.intConstants[2]];
            ids3[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[28];
            if (isFalse(Inventory.contains(ids3) ? 1 : 0)) {
                return;
            }
        }
        final int[] ids4 = new int[CompleteWitchsPotion.intConstants[2]];
        ids4[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[17];
        // Holding item 17 ends this step.
        if (isTrue(Inventory.contains(ids4) ? 1 : 0)) {
            return;
        }
        final int[] ids5 = new int[CompleteWitchsPotion.intConstants[2]];
        ids5[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[29];
        final TileObject obj = TileObjects.getNearest(ids5);
        if (isNotNull(obj) && isTrue(Reachable.isInteractable(obj) ? 1 : 0)) {
            final int[] ids6 = new int[CompleteWitchsPotion.intConstants[2]];
            ids6[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[27];
            // Item 27 is preferred; item 28 is used only when 27 is absent.
            if (isTrue(Inventory.contains(ids6) ? 1 : 0)) {
                final int[] ids7 = new int[CompleteWitchsPotion.intConstants[2]];
                ids7[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[27];
                Inventory.getFirst(ids7).useOn(obj);
            }
            else {
                final int[] ids8 = new int[CompleteWitchsPotion.intConstants[2]];
                ids8[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[28];
                if (isTrue(Inventory.contains(ids8) ? 1 : 0)) {
                    final int[] ids9 = new int[CompleteWitchsPotion.intConstants[2]];
                    ids9[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[28];
                    Inventory.getFirst(ids9).useOn(obj);
                    "".length();
                    if ("   ".length() <= " ".length()) {
                        return;
                    }
                }
            }
        }
        else {
            // Object missing or unreachable: walk toward the point from slots 30 and 31.
            Walker.walkTo(new WorldPoint(CompleteWitchsPotion.intConstants[30], CompleteWitchsPotion.intConstants[31], CompleteWitchsPotion.intConstants[0]));
            "".length();
        }
    }

    /**
     * Withdraws 3 of item 22 from a bank booth at a fixed point, unless item 15 is already held,
     * or neither item 16 nor item 17 is held.
     */
    private void withdrawFromBank() {
        final int[] ids = new int[CompleteWitchsPotion.intConstants[2]];
        ids[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[15];
        if (isTrue(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[CompleteWitchsPotion.intConstants[2]];
        ids2[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[16];
        // Proceeds only with item 16 or item 17 in the inventory.
        if (isFalse(Inventory.contains(ids2) ? 1 : 0)) {
            final int[] ids3 = new int[CompleteWitchsPotion.intConstants[2]];
            ids3[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[17];
            if (isFalse(Inventory.contains(ids3) ? 1 : 0)) {
                return;
            }
        }
        final int[] ids4 = new int[CompleteWitchsPotion.intConstants[2]];
        ids4[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[22];
        if (isTrue(Inventory.contains(ids4) ? 1 : 0)) {
            final int[] ids5 = new int[CompleteWitchsPotion.intConstants[2]];
            ids5[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[22];
            // Three or more of item 22 (intConstants[1] is 3), counted with the true flag as first
            // argument, means the withdrawal already happened.
            if (isGreaterOrEqual(Inventory.getCount(CompleteWitchsPotion.intConstants[2] != 0, ids5), CompleteWitchsPotion.intConstants[1])) {
                return;
            }
        }
        if (isFalse(Bank.isOpen() ? 1 : 0)) {
            final WorldPoint bankLocation = new WorldPoint(CompleteWitchsPotion.intConstants[23], CompleteWitchsPotion.intConstants[24], CompleteWitchsPotion.intConstants[0]);
            final String[] names = new String[CompleteWitchsPotion.intConstants[2]];
            names[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[25]];
            // Looks for objects with the name in string slot 25 on exactly the bank tile, not
            // merely near it.
            final List<TileObject> bankBooth = TileObjects.getAt(bankLocation, names);
            // Nothing on that tile yet, usually because it is out of view, so walk there.
            if (isTrue(bankBooth.isEmpty() ? 1 : 0)) {
                Walker.walkTo(new WorldPoint(CompleteWitchsPotion.intConstants[23], CompleteWitchsPotion.intConstants[24], CompleteWitchsPotion.intConstants[0]));
                "".length();
            }
            else if (isEqual(bankBooth.size(), CompleteWitchsPotion.intConstants[2])) {
                // Booth present but not reachable: walk to its tile and stop for this run.
                if (isFalse(Reachable.isInteractable(bankBooth.get(CompleteWitchsPotion.intConstants[0])) ? 1 : 0)) {
                    Walker.walkTo(new WorldPoint(CompleteWitchsPotion.intConstants[23], CompleteWitchsPotion.intConstants[24], CompleteWitchsPotion.intConstants[0]));
                    "".length();
                    return;
                }
                // Opens the bank with the action in string slot 26; the withdrawal happens on a
                // later run, once Bank.isOpen is true.
                bankBooth.get(CompleteWitchsPotion.intConstants[0]).interact(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[26]]);
            }
        }
        else {
            final int[] ids6 = new int[CompleteWitchsPotion.intConstants[2]];
            ids6[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[22];
            if (isTrue(Bank.contains(ids6) ? 1 : 0)) {
                final int[] ids7 = new int[CompleteWitchsPotion.intConstants[2]];
                ids7[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[22];
                // Withdraws only if the bank holds at least 3; with fewer, the open bank is left
                // as is and nothing is taken.
                if (isGreaterOrEqual(Bank.getCount(CompleteWitchsPotion.intConstants[2] != 0, ids7), CompleteWitchsPotion.intConstants[1])) {
                    Bank.withdraw(CompleteWitchsPotion.intConstants[22], CompleteWitchsPotion.intConstants[1], Bank.WithdrawMode.ITEM);
                }
            }
        }
    }

    /**
     * Buys one item 15 from a shop NPC once both items 16 and 17 are held, opening the shop first
     * if needed.
     */
    private void buyFromShop() {
        final int[] ids = new int[CompleteWitchsPotion.intConstants[2]];
        ids[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[15];
        // Already holding item 15 ends the step without logging.
        if (isTrue(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final int[] ids2 = new int[CompleteWitchsPotion.intConstants[2]];
        ids2[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[16];
        if (isTrue(Inventory.contains(ids2) ? 1 : 0)) {
            final int[] ids3 = new int[CompleteWitchsPotion.intConstants[2]];
            ids3[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[17];
            // Both item 16 and item 17 must be held to reach the purchase.
            if (!isFalse(Inventory.contains(ids3) ? 1 : 0)) {
                // Logs string slot 9 before each purchase attempt.
                System.out.println(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[9]]);
                if (isTrue(Shop.isOpen() ? 1 : 0)) {
                    // Buys a single item 15; the inventory check at the top stops further
                    // purchases once it arrives.
                    Shop.buyOne(CompleteWitchsPotion.intConstants[15]);
                    "".length();
                    if ("  ".length() <= 0) {
                        return;
                    }
                }
                else {
                    final int[] ids4 = new int[CompleteWitchsPotion.intConstants[2]];
                    ids4[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[18];
                    // The shopkeeper is found by NPC ID in slot 18 and opened with the action in
                    // string slot 19.
                    final NPC npc = NPCs.getNearest(ids4);
                    if (isNotNull(npc) && isTrue(Reachable.isInteractable(npc) ? 1 : 0)) {
                        npc.interact(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[19]]);
                        "".length();
                        if (-" ".length() > "   ".length()) {
                            return;
                        }
                    }
                    else {
                        // Shopkeeper missing or unreachable: walk toward the point from slots 20
                        // and 21.
                        Walker.walkTo(new WorldPoint(CompleteWitchsPotion.intConstants[20], CompleteWitchsPotion.intConstants[21], CompleteWitchsPotion.intConstants[0]));
                        "".length();
                    }
                }
                // Returns here so the message below is logged only when item 16 or item 17 is
                // missing.
                return;
            }
        }
        // Printed on every run in which item 15 is absent and item 16 or 17 is missing.
        System.out.println(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[12]]);
    }

    /**
     * Stage 1 dialog: only once item 5 is held does it talk to the NPC with ID in slot 6, falling
     * back to the point from slots 7 and 8.
     */
    private void talkToNpcAtPoint() {
        final int[] ids = new int[CompleteWitchsPotion.intConstants[2]];
        ids[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[5];
        if (isFalse(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        // The option sequence is passed whole to talkToNpc, which hands it to Dialog.invokeDialog
        // while the dialog is open.
        this.talkToNpc(CompleteWitchsPotion.intConstants[6], new WorldPoint(CompleteWitchsPotion.intConstants[7], CompleteWitchsPotion.intConstants[8], CompleteWitchsPotion.intConstants[0]), new DialogOption[] { DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE, DialogOption.CHAT_OPTION_ONE });
    }

    /**
     * No inventory guard, so on stage 0 this talk is attempted on every run, after processSteps
     * has acted.
     */
    private void talkToNpcWithDialog() {
        this.talkToNpc(CompleteWitchsPotion.intConstants[6], new WorldPoint(CompleteWitchsPotion.intConstants[7], CompleteWitchsPotion.intConstants[8], CompleteWitchsPotion.intConstants[0]), new DialogOption[] { DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE });
    }

    /**
     * With a dialog open, only the options are handled this run; otherwise it clicks the NPC if
     * reachable, or logs and walks toward walkTarget.
     */
    private void talkToNpc(final int npcId, final WorldPoint walkTarget, final DialogOption... options) {
        if (isTrue(Dialog.isOpen() ? 1 : 0)) {
            // Returns straight after, so no NPC click or walk is issued while a dialog is showing.
            Dialog.invokeDialog(options);
            return;
        }
        final int[] ids = new int[CompleteWitchsPotion.intConstants[2]];
        ids[CompleteWitchsPotion.intConstants[0]] = npcId;
        final NPC npc = NPCs.getNearest(ids);
        if (isNotNull(npc) && isTrue(Reachable.isInteractable(npc) ? 1 : 0)) {
            // Uses the action name in string slot 40.
            npc.interact(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[40]]);
            "".length();
            if (null != null) {
                return;
            }
        }
        else {
            // Logs string slot 41 each time the NPC is not found or not reachable.
            System.out.println(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[41]]);
            Walker.walkTo(walkTarget);
            "".length();
        }
    }

    /**
     * Stage 1: gets item 5 by picking it off the ground, or else through the NPC found by the name
     * in string slot 10, in the same order of fallbacks as pickUpNearbyItems.
     */
    private void handleGroundItems() {
        final int[] ids = new int[CompleteWitchsPotion.intConstants[2]];
        ids[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[5];
        // Holding item 5 ends this step, leaving talkToNpcAtPoint to act.
        if (isTrue(Inventory.contains(ids) ? 1 : 0)) {
            return;
        }
        final String[] names = new String[CompleteWitchsPotion.intConstants[2]];
        names[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[10]];
        final NPC npc = NPCs.getNearest(names);
        final int[] ids2 = new int[CompleteWitchsPotion.intConstants[2]];
        ids2[CompleteWitchsPotion.intConstants[0]] = CompleteWitchsPotion.intConstants[5];
        final TileItem item = TileItems.getNearest(ids2);
        if (isNotNull(item) && isTrue(Reachable.isInteractable(item) ? 1 : 0)) {
            // The pickup action is string slot intConstants[1], that is slot 3, which reuses the
            // numeric constant as an index.
            item.interact(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[1]]);
        }
        else if (isNotNull(npc) && isTrue(Reachable.isInteractable(npc) ? 1 : 0) && isNull(Players.getLocal().getInteracting())) {
            // Clicked only when the player is not already interacting, using the action in string
            // slot 11.
            npc.interact(CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[11]]);
        }
        else if (isNull(npc)) {
            // Walks toward the point from slots 13 and 14 only when no such NPC is visible.
            Walker.walkTo(new WorldPoint(CompleteWitchsPotion.intConstants[13], CompleteWitchsPotion.intConstants[14], CompleteWitchsPotion.intConstants[0]));
            "".length();
        }
    }

    /**
     * Computes every slot from literal arithmetic or string lengths; slot 0 is (0xbb ^ 0x8b) &
     * ~(0x6c ^ 0x5c) = 0x30 & ~0x30 = 0.
     */
    private static void initIntConstants() {
        // 43 slots, indexes 0 to 42; each is assigned below.
        intConstants = new int[43];
        CompleteWitchsPotion.intConstants[0] = (0xbb ^ 0x8b) & ~(0x6c ^ 0x5c);
        CompleteWitchsPotion.intConstants[1] = "   ".length();
        CompleteWitchsPotion.intConstants[2] = " ".length();
        CompleteWitchsPotion.intConstants[3] = -(~0x4288 & 0x52af) & (~0x401 & 0x1fbf);
        CompleteWitchsPotion.intConstants[4] = -(~0x650 & 0x765a) & (~0x120 & 0x7daf);
        CompleteWitchsPotion.intConstants[5] = -(~0x790c & 0x7bdf) & (~0x3001 & 0x33ff);
        CompleteWitchsPotion.intConstants[6] = ~0xF4 & 0x12FF;
        CompleteWitchsPotion.intConstants[7] = ~0x1000 & 0x1B96;
        CompleteWitchsPotion.intConstants[8] = -(~0x1a1e & 0x7a5f) & (~0x1222 & 0x7ee7);
        CompleteWitchsPotion.intConstants[9] = 0x5d ^ 0x5b;
        CompleteWitchsPotion.intConstants[10] = "  ".length();
        CompleteWitchsPotion.intConstants[11] = 0x5b ^ 0x5f;
        CompleteWitchsPotion.intConstants[12] = 0x4d ^ 0x48;
        CompleteWitchsPotion.intConstants[13] = ~0x2430 & 0x2fbe;
        CompleteWitchsPotion.intConstants[14] = -(~0x44c4 & 0x77ed) & (~0x4014 & 0x7fbf);
        CompleteWitchsPotion.intConstants[15] = 9 + 76 - -21 + 115;
        CompleteWitchsPotion.intConstants[16] = -(~0x5420 & 0x7473) & (~0 & 0x27f7);
        CompleteWitchsPotion.intConstants[17] = ~0x6191 & 0x69F3;
        CompleteWitchsPotion.intConstants[18] = ~0x48E4 & 0x5FF5;
        CompleteWitchsPotion.intConstants[19] = 0x1f ^ 0x18;
        CompleteWitchsPotion.intConstants[20] = ~0x4431 & 0x4ff7;
        CompleteWitchsPotion.intConstants[21] = -(~0x2a58 & 0x2b5e) & (~0x1240 & 0x1fff);
        CompleteWitchsPotion.intConstants[22] = -(~0x407a & 0x747f) & (~0x18 & 0x37ff);
        CompleteWitchsPotion.intConstants[23] = ~0x4060 & 0x4c73;
        CompleteWitchsPotion.intConstants[24] = -(~0x461e & 0x571f) & (~0x4000 & 0x5dad);
        CompleteWitchsPotion.intConstants[25] = 0xc2 ^ 0x81 ^ (0 ^ 0x4b);
        CompleteWitchsPotion.intConstants[26] = 0x2c ^ 0x25;
        CompleteWitchsPotion.intConstants[27] = -(~0x4a00 & 0x7f09) & (~0x4080 & 0x7dde);
        CompleteWitchsPotion.intConstants[28] = ~0x7581 & 0x7DDF;
        CompleteWitchsPotion.intConstants[29] = 0x12 ^ 0x60;
        CompleteWitchsPotion.intConstants[30] = -(~0x1000 & 0x3245) & (~0x30 & 0x2eff);
        CompleteWitchsPotion.intConstants[31] = -(~0x6d9a & 0x6ffb) & (~0x6100 & 0x6fef);
        CompleteWitchsPotion.intConstants[32] = 127 + 75 - 61 + 4 ^ 136 + 82 - 203 + 140;
        CompleteWitchsPotion.intConstants[33] = 25 + 62 - 36 + 105 ^ 37 + 114 - 79 + 79;
        CompleteWitchsPotion.intConstants[34] = 0xce ^ 0xc2;
        CompleteWitchsPotion.intConstants[35] = -(~0x28 & 0x712d) & (~1 & 0x7d7f);
        CompleteWitchsPotion.intConstants[36] = -(~0x6d02 & 0x7dd3) & (~0x2208 & 0x3ffe);
        CompleteWitchsPotion.intConstants[37] = 0xc5 ^ 0xb0 ^ (0xeb ^ 0x93);
        CompleteWitchsPotion.intConstants[38] = -(~0x2922 & 0x3b23) & (~0x8a & 0x1eff);
        CompleteWitchsPotion.intConstants[39] = ~0x7008 & 0x7CCB;
        CompleteWitchsPotion.intConstants[40] = 0x50 ^ 0x5e;
        CompleteWitchsPotion.intConstants[41] = 0x45 ^ 0x4a;
        CompleteWitchsPotion.intConstants[42] = 0x3d ^ 0x2d;
    }

    // Fills the string table used for object, NPC and action names and log messages
    private static void initStringConstants() {
        // The array length comes from intConstants[42], so this method needs the int table already
        // filled; any slot not assigned below stays null.
        CompleteWitchsPotion.stringConstants = new String[CompleteWitchsPotion.intConstants[42]];
        // Each index is an intConstants value, so a slot's position depends on the numbers set in
        // initIntConstants; a decoder that fails leaves null in its slot.
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[0]] = decryptDes("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[2]] = decryptDes("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[10]] = xorDecode("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[1]] = xorDecode("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[11]] = decryptWithDigestKey("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[12]] = decryptWithDigestKey("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[9]] = decryptDes("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[19]] = xorDecode("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[25]] = xorDecode("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[26]] = xorDecode("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[32]] = decryptWithDigestKey("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[33]] = decryptDes("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[34]] = decryptWithDigestKey("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[37]] = xorDecode("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[40]] = xorDecode("", "");
        CompleteWitchsPotion.stringConstants[CompleteWitchsPotion.intConstants[41]] = decryptWithDigestKey("", "");
    }
}
