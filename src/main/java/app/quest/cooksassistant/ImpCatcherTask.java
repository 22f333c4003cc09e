/*
 * Drives the Imp Catcher quest forward one step per call from the task framework, choosing its
 * work from the quest's varp value. While the varp is 0 it calls four stages in a fixed order:
 * banking and shopping, picking up ground items, fighting the target NPC, and returning to the
 * quest NPC. Each stage checks its own preconditions and returns early, so later stages still run
 * in the same call after an earlier one returns. When the varp is 1 it opens the quest dialog once
 * the four required items are held. Every ID, coordinate, region, amount and index comes from the
 * static constants array, and every interaction verb and name comes from the strings array; both
 * are filled once in the static initializer.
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
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Completing Imp Catcher")
public class ImpCatcherTask extends Task {
    /**
     * Injected config whose quest() choice is read on every run call to decide whether this task
     * applies at all.
     */
    private final SquireQuesterConfig questerConfig;

    /**
     * The constructor argument is the shared config instance; it is stored once and never
     * replaced.
     */
    @Inject
    public ImpCatcherTask(SquireQuesterConfig plugin)
    {
        this.questerConfig = plugin;
    }

    /**
     * Every path returns either constants[0] != 0 or, after the varp-0 stages, constants[2] != 0.
     * Since constants[2] is " ".length(), which is 1, that second path always returns true.
     */
    @Override
    public boolean run()
    {
        // The ternary turns the equals result into 1 or 0, so isZero is true exactly when the
        // configured quest is not Imp Catcher, and the task does nothing.
        if (isZero(questerConfig.quest().equals(Quest2.IMP_CATCHER) ? 1 : 0)) {
            return constants[0] != 0;
        }

        // The varp is read once and reused for both the range check and the switch, so both see
        // the same value even if the game updates it mid-call.
        int questVarp = getQuestVarp();
        // Any varp at or above constants[1] skips all work. constants[1] is "  ".length(), which
        // is 2, so for example varp 2 or 3 returns here, while 0 or 1 falls through.
        if (isAtLeast(questVarp, constants[1])) {
            return constants[0] != 0;
        }
        System.out.println("" + questVarp);

        // A value below 2 other than 0 or 1, such as a negative one, matches no case and falls to
        // the final return without acting.
        switch (questVarp)
        {
            // The stages are called in this order every time. For example, once all four items are
            // held, attackImp returns early and returnToQuestNpc does the walking or talking.
            case 0:

                bankItems();
                pickUpItems();
                attackImp();
                returnToQuestNpc();

                return constants[2] != 0;

            case 1:
                // At varp 1 only the dialog is advanced; startDialog does nothing until all four
                // items are in the inventory.
                startDialog();
                return constants[0] != 0;
        }

        return constants[0] != 0;
    }

    /**
     * Uses the same four-item guard as returnToQuestNpc but has no region check or teleport. If
     * the quest NPC is not reachable, it relies on interactWithNpc to walk toward the NPC's point.
     */
    private void startDialog()
    {
        // Missing any one of the items at constants[3] to constants[6] makes the method return
        // without acting.
        if (!(isNonZero(Inventory.contains(new int[]{constants[3]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{constants[4]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{constants[5]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{constants[6]}) ? 1 : 0))) {
            return;
        }

        // The NPC ID is constants[15]. Its fallback walk target uses constants[16] and
        // constants[17] as x and y, with constants[1] as the plane.
        interactWithNpc(constants[15], new WorldPoint(constants[16], constants[17], constants[1]),
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE
        );
    }

    /**
     * Returns the raw varp with no clamping, so the range checks in run see whatever value the
     * game reports.
     */
    private int getQuestVarp()
    {
        return Vars.getVarp(QuestVarp.QUEST_IMP_CATCHER.getId());
    }

    // With all four items collected: home-teleport unless already in one of the listed regions, there talk to the quest NPC
    private void returnToQuestNpc()
    {
        // This stage stays idle while any of the four items is still missing.
        if (!(isNonZero(Inventory.contains(new int[]{constants[3]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{constants[4]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{constants[5]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{constants[6]}) ? 1 : 0))) {
            return;
        }

        // The player counts as arrived when the current region equals any of constants[7] through
        // constants[12]. Only when the region differs from all six does the teleport branch run.
        if (isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[7]) && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[8]) && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[9]) && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[10]) && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[11]) && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[12]))
        {
            // The cast happens only when the teleport is off cooldown and the animation equals
            // constants[13], which is -" ".length(), or -1. Any other animation skips the cast,
            // and the method returns to retry on the next call.
            if (isZero(Magic.isHomeTeleportOnCooldown() ? 1 : 0) && isEqual(Players.getLocal().getAnimation(), constants[13])) {
                Magic.cast(SpellBook.Standard.HOME_TELEPORT);
                // After casting it pauses for constants[14]. The return below ends the call
                // whether or not a cast happened, so the NPC is never approached from outside the
                // listed regions.
                sleep(constants[14]);
            }
            return;
        }

        interactWithNpc(constants[15], new WorldPoint(constants[16], constants[17], constants[1]),
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE
        );
    }

    /**
     * Fights the NPC named strings[constants[53]] only while collecting. It needs at least one
     * constants[25] item, needs at least one of the four items still missing, and yields whenever
     * a missing item lies on the ground.
     */
    private void attackImp()
    {
        // Without any constants[25] item this stage is skipped; the last step of bankItems is what
        // buys them.
        if (isZero(Inventory.contains(new int[]{constants[25]}) ? 1 : 0)) {
            return;
        }

        if (isNonZero(Inventory.contains(new int[]{constants[3]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{constants[4]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{constants[5]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{constants[6]}) ? 1 : 0)) {
            return;
        }

        // Each of these four checks returns when that item is missing from the inventory but a
        // copy is on the ground. Fighting then pauses until pickUpItems, which runs first on each
        // call, takes it.
        if (isZero(Inventory.contains(new int[]{constants[3]}) ? 1 : 0) && isNotNull(TileItems.getNearest(new int[]{constants[3]}))) {
            return;
        }

        if (isZero(Inventory.contains(new int[]{constants[4]}) ? 1 : 0) && isNotNull(TileItems.getNearest(new int[]{constants[4]}))) {
            return;
        }

        if (isZero(Inventory.contains(new int[]{constants[5]}) ? 1 : 0) && isNotNull(TileItems.getNearest(new int[]{constants[5]}))) {
            return;
        }

        if (isZero(Inventory.contains(new int[]{constants[6]}) ? 1 : 0) && isNotNull(TileItems.getNearest(new int[]{constants[6]}))) {
            return;
        }

        // If the player is already interacting with something, the method leaves it alone instead
        // of clicking again.
        if (isNotNull(Players.getLocal().getInteracting())) {
            return;
        }

        // A pending continue prompt is dismissed with space, and the method then carries on in the
        // same call.
        if (isNonZero(Dialog.canContinue() ? 1 : 0))
        {
            Dialog.continueSpace();
        }

        // While autocast is off, the two widget interactions below run and the method returns.
        // Attacking therefore only happens on a later call, once Magic.isAutoCasting reports true.
        if (isZero(Magic.isAutoCasting() ? 1 : 0)
                && isNonZero(Inventory.contains(new int[]{constants[25]}) ? 1 : 0))
        {
            // Each widget is fetched again for the interact after its null check. If either widget
            // is not loaded, only its click is skipped and the other click still runs.
            if (isNotNull(Widgets.get(constants[26], constants[2], constants[2])))
            {
                Widgets.get(constants[26], constants[2], constants[2]).interact(strings[constants[23]]);
            }

            if (isNotNull(Widgets.get(constants[27], constants[28])))
            {
                Widgets.get(constants[27], constants[28]).interact(strings[constants[24]]);
            }

            return;
        }

        // Picks the nearest NPC with that exact name that is not dead, so a dying target is not
        // clicked again.
        NPC impNpc = NPCs.getNearest(npc -> isNonZero(npc.getName().equals(strings[constants[53]]) ? 1 : 0) && isZero(npc.isDead() ? 1 : 0));
        // If there is no target or none is interactable, the player walks toward the fixed point
        // (constants[31], constants[32]) on plane constants[0] and the method retries on the next
        // call.
        if (!isNotNull(impNpc) || isZero(Reachable.isInteractable(impNpc) ? 1 : 0))
        {
            Walker.walkTo(new WorldPoint(constants[31], constants[32], constants[0]));
            return;
        }

        // Even with a reachable target, the player must be in region constants[29] or
        // constants[30]. Otherwise it walks to the same fixed point first. The two helper forms
        // used here both mean "differs".
        if (isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[29])
                && !isEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[30]))
        {
            Walker.walkTo(new WorldPoint(constants[31], constants[32], constants[0]));
            return;
        }

        // The attack verb is strings[constants[14]]; the same index also serves as the sleep
        // amount after teleporting.
        impNpc.interact(strings[constants[14]]);
    }

    /**
     * Handles supplies in a fixed order per call. It first uses up held constants[33] items, then
     * stops if enough constants[25] items are held. Next it banks when needed, withdraws
     * constants[35], and gets constants[37] worn. Finally it buys constants[33] items. Most steps
     * that act return, so the next call resumes from whatever state the game is now in.
     */
    private void bankItems()
    {
        // Held constants[33] items are used one per call with strings[constants[34]], before
        // anything else. The last step below is what buys them in fifties.
        if (isNonZero(Inventory.contains(new int[]{constants[33]}) ? 1 : 0))
        {
            Inventory.getFirst(new int[]{constants[33]}).interact(strings[constants[34]]);
            return;
        }

        // Holding more than constants[14] of constants[25] ends this stage for the call. The first
        // getCount argument is true because constants[2] is 1.
        if (isNonZero(Inventory.contains(new int[]{constants[25]}) ? 1 : 0) && isGreaterThan(Inventory.getCount(constants[2] != 0, new int[]{constants[25]}), constants[14]))
        {
            return;
        }

        // Bank when the inventory is nearly full, or when more coins are needed and the item is not yet bought
        if (!isGreaterThan(Inventory.getFreeSlots(), constants[1]) || (isLessThan(Inventory.getCount(constants[2] != 0, new int[]{constants[35]}), constants[36]) && isZero(Inventory.contains(new int[]{constants[37]}) ? 1 : 0)))
        {
            // While the bank is closed, the method looks for objects named strings[constants[40]]
            // on the tile (constants[38], constants[39]). If none are found, it walks to
            // (constants[41], constants[39]) and retries.
            if (isZero(Bank.isOpen() ? 1 : 0))
            {
                WorldPoint bankLocation = new WorldPoint(constants[38], constants[39], constants[0]);

                List<TileObject> bankBooth = TileObjects.getAt(bankLocation, strings[constants[40]]);
                if (isNonZero(bankBooth.isEmpty() ? 1 : 0))
                {
                    Walker.walkTo(new WorldPoint(constants[41], constants[39], constants[0]));
                    return;
                }

                // The method only acts when exactly one object matches on that tile; with two or
                // more it returns without doing anything this call.
                if (isEqual(bankBooth.size(), constants[2]))
                {
                    if (isZero(Reachable.isInteractable(bankBooth.get(constants[0])) ? 1 : 0))
                    {
                        Walker.walkTo(new WorldPoint(constants[41], constants[39], constants[0]));
                        return;
                    }

                    // The return below means the open bank is only used on a later call.
                    bankBooth.get(constants[0]).interact(strings[constants[42]]);
                }

                return;
            }

            if (isNonZero(Bank.isOpen() ? 1 : 0))
            {
                // After depositing, the method continues to the withdrawal check in the same call.
                Bank.depositInventory();
            }
        }

        // Withdraws exactly constants[36] of constants[35], but only when the inventory holds
        // fewer and the bank holds at least that many. If the bank is short, nothing is withdrawn
        // and the steps below proceed with what is held.
        if (isNonZero(Bank.isOpen() ? 1 : 0) && isLessThan(Inventory.getCount(constants[2] != 0, new int[]{constants[35]}), constants[36]) && isAtLeast(Bank.getCount(constants[2] != 0, new int[]{constants[35]}), constants[36]))
        {
            Bank.withdraw(constants[35], constants[36], Bank.WithdrawMode.ITEM);
            sleep(constants[20]);
        }

        // The constants[37] item must be worn. If it is held, it is used with
        // strings[constants[43]]; otherwise one is bought from an open shop, or NPC constants[44]
        // is approached.
        if (isZero(Equipment.contains(new int[]{constants[37]}) ? 1 : 0))
        {
            if (isNonZero(Inventory.contains(new int[]{constants[37]}) ? 1 : 0))
            {
                Inventory.getFirst(new int[]{constants[37]}).interact(strings[constants[43]]);
                return;
            }

            // The branch order means this buy runs only while constants[37] is neither worn nor in
            // the inventory.
            if (isNonZero(Shop.isOpen() ? 1 : 0))
            {
                Shop.buyOne(constants[37]);
                return;
            }

            NPC chefNpc = NPCs.getNearest(constants[44]);
            if (!isNotNull(chefNpc) || isZero(Reachable.isInteractable(chefNpc) ? 1 : 0))
            {
                Walker.walkTo(new WorldPoint(constants[46], constants[47], constants[0]));
                return;
            }

            chefNpc.interact(strings[constants[45]]);
            return;
        }

        // Buying constants[33] in fifties from NPC constants[48] starts only once constants[37] is
        // worn and no constants[25] item is held.
        if (isZero(Inventory.contains(new int[]{constants[25]}) ? 1 : 0))
        {
            if (isNonZero(Shop.isOpen() ? 1 : 0))
            {
                Shop.buyFifty(constants[33]);
                return;
            }

            NPC woman = NPCs.getNearest(constants[48]);
            if (!isNotNull(woman) || isZero(Reachable.isInteractable(woman) ? 1 : 0))
            {
                Walker.walkTo(new WorldPoint(constants[50], constants[51], constants[0]));
                // After starting the walk, the method sleeps constants[1] before returning.
                sleep(constants[1]);
                return;
            }

            woman.interact(strings[constants[49]]);
        }
    }

    /**
     * Repeated calls form a loop. The first call walks or starts the talk with
     * strings[constants[52]], and later calls pass the whole options list to Dialog.invokeDialog
     * while a dialog is open.
     */
    private void interactWithNpc(int id, WorldPoint worldPoint, DialogOption... options)
    {
        if (isNonZero(Dialog.isOpen() ? 1 : 0))
        {
            Dialog.invokeDialog(options);
            return;
        }

        NPC npc = NPCs.getNearest(id);
        // If the NPC is absent or not interactable, the method walks to worldPoint and tries again
        // on a later call.
        if (!isNotNull(npc) || isZero(Reachable.isInteractable(npc) ? 1 : 0))
        {
            Walker.walkTo(worldPoint);
            return;
        }

        npc.interact(strings[constants[52]]);
    }

    /**
     * Only the nearest ground item whose name contains strings[constants[54]] is considered. If
     * that item is not a still-missing one, nothing is picked up this call, even if a wanted item
     * lies farther away.
     */
    private void pickUpItems()
    {
        TileItem item = TileItems.getNearest(tileItem -> tileItem.getName().contains(strings[constants[54]]));
        if (isNull(item))
        {
            return;
        }

        // Each branch pairs an inventory ID from constants[3] to constants[6] with a name fragment
        // and a verb from strings. A branch fires only when that ID is missing, and the first
        // match wins.
        if (isZero(Inventory.contains(new int[]{constants[3]}) ? 1 : 0) && isNonZero(item.getName().contains(strings[constants[0]]) ? 1 : 0))
        {
            item.interact(strings[constants[2]]);
            return;
        }

        if (isZero(Inventory.contains(new int[]{constants[4]}) ? 1 : 0) && isNonZero(item.getName().contains(strings[constants[1]]) ? 1 : 0))
        {
            item.interact(strings[constants[18]]);
            return;
        }

        if (isZero(Inventory.contains(new int[]{constants[5]}) ? 1 : 0) && isNonZero(item.getName().contains(strings[constants[19]]) ? 1 : 0))
        {
            item.interact(strings[constants[20]]);
            return;
        }

        if (isZero(Inventory.contains(new int[]{constants[6]}) ? 1 : 0) && isNonZero(item.getName().contains(strings[constants[21]]) ? 1 : 0))
        {
            item.interact(strings[constants[22]]);
        }
    }

    /**
     * Each boolean API result above is turned into 1 or 0 before reaching these helpers, so isZero
     * means false and isNonZero means true.
     */
    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Its length is constants[55], and it is indexed only through entries of constants.
     */
    private static String[] strings;

    static {
        // initConstants must run first, because initStrings sizes and indexes the strings array
        // from constants; reversing these calls would dereference a null array.
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        // Each slot comes from one of three decoders. A decoder that fails returns null, which
        // leaves that slot null for later interact or name checks.
        strings = new String[constants[55]];
        ImpCatcherTask.strings[constants[0]] = decodeXorBase64("", "");
        ImpCatcherTask.strings[constants[2]] = decodeXorBase64("", "");
        ImpCatcherTask.strings[constants[1]] = decryptDes("", "");
        ImpCatcherTask.strings[constants[18]] = decryptDes("", "");
        ImpCatcherTask.strings[constants[19]] = decryptDesKeyed("",
                "");
        ImpCatcherTask.strings[constants[20]] = decryptDesKeyed("", "");
        ImpCatcherTask.strings[constants[21]] = decryptDes("", "");
        ImpCatcherTask.strings[constants[22]] = decodeXorBase64("", "");
        ImpCatcherTask.strings[constants[23]] = decryptDes("", "");
        ImpCatcherTask.strings[constants[24]] = decryptDesKeyed("",
                "");
        ImpCatcherTask.strings[constants[14]] = decryptDes("", "");
        ImpCatcherTask.strings[constants[34]] = decodeXorBase64("", "");
        ImpCatcherTask.strings[constants[40]] = decodeXorBase64("", "");
        ImpCatcherTask.strings[constants[42]] = decryptDes("", "");
        ImpCatcherTask.strings[constants[43]] = decryptDesKeyed("",
                "");
        ImpCatcherTask.strings[constants[45]] = decryptDes("", "");
        ImpCatcherTask.strings[constants[49]] = decodeXorBase64("", "");
        ImpCatcherTask.strings[constants[52]] = decodeXorBase64("", "");
        ImpCatcherTask.strings[constants[53]] = decryptDesKeyed("", "");
        ImpCatcherTask.strings[constants[54]] = decryptDesKeyed("", "");

    }

    /**
     * Base64-decodes the first argument as UTF-8 text, then XORs each character with the key
     * characters in turn, wrapping with n % key length. For example, a 3-character text with key
     * "ab" uses a, b, a, and 'A' (0x41) XOR ' ' (0x20) gives 'a' (0x61).
     */
    private static String decodeXorBase64(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        // n indexes the key and n3 indexes the text; both start at constants[0] and step together.
        int n = constants[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = constants[0];
        while (isLessThan(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
            "".length();
            ++n;
            ++n3;
            "".length();
            if (-"   ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Hashes the key string with MessageDigest and keeps the first constants[23] bytes (0x97 ^
     * 0x9F, which is 8, the DES key size). It then DES-decrypts the Base64-decoded first argument
     * and returns the result as UTF-8 text.
     */
    private static String decryptDesKeyed(String string, String string2) {
        try {
            byte[] byArray = MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(byArray, constants[23]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[1] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[1], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptDesKeyed except that the whole digest is the key, so the key length is
     * whatever the digest produces. The algorithm names come from the literals passed to
     * SecretKeySpec and Cipher.getInstance.
     */
    private static String decryptDes(String string, String string2) {
        try {
            byte[] byArray = MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(byArray, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[1], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Holds every number the class uses, including item and NPC IDs, coordinates, region IDs,
     * amounts, sleep values and indices into strings. It is filled once by initConstants.
     */
    private static int[] constants;

    private static void initConstants() {
        // Size 56 covers indices 0 to 55; index 55 is itself the length of strings.
        constants = new int[56];
        ImpCatcherTask.constants[0] = (32 + 104 - 47 + 52 ^ 98 + 7 - 99 + 148) & (0xC ^ 0x1 ^ (0xBF ^ 0xA5) ^ -" ".length());
        // Small values are built from string lengths, so "  ".length() gives 2 and " ".length()
        // gives 1.
        ImpCatcherTask.constants[1] = "  ".length();
        ImpCatcherTask.constants[2] = " ".length();
        ImpCatcherTask.constants[3] = -(~0x4D & 0x724F) & (~0x840 & 0x7FFF);
        ImpCatcherTask.constants[4] = -(~0x680 & 0x7EB4) & (~0x200 & 0x7FF3);
        ImpCatcherTask.constants[5] = -(~0x22 & 0x322B) & (~0x4831 & 0x7FFB);
        ImpCatcherTask.constants[6] = -(~0x2004 & 0x7A0E) & (~0 & 0x5FCD);
        ImpCatcherTask.constants[7] = ~0x4089 & 0x72BB;
        ImpCatcherTask.constants[8] = ~0x40E & 0x363F;
        ImpCatcherTask.constants[9] = -(~0x4960 & 0x4FE3) & (~0x848 & 0x3FFB);
        ImpCatcherTask.constants[10] = ~0x8D & 0x31BF;
        ImpCatcherTask.constants[11] = ~0x4185 & 0x71B7;
        ImpCatcherTask.constants[12] = ~0x748 & 0x3779;
        // This is -1, compared with the player's animation before the home teleport.
        ImpCatcherTask.constants[13] = -" ".length();
        ImpCatcherTask.constants[14] = 0xBD ^ 0xB7;
        ImpCatcherTask.constants[15] = -(79 + 13 - -2 + 87) & (~0x2009 & 0x3EFF);
        ImpCatcherTask.constants[16] = -(~0x890 & 0x1BDF) & (~1 & 0x1F6F);
        ImpCatcherTask.constants[17] = ~0x1380 & 0x1FDB;
        ImpCatcherTask.constants[18] = "   ".length();
        ImpCatcherTask.constants[19] = 161 + 145 - 286 + 151 ^ 84 + 61 - 18 + 48;
        ImpCatcherTask.constants[20] = 0xC3 ^ 0xC6;
        ImpCatcherTask.constants[21] = 0x9B ^ 0x9D;
        ImpCatcherTask.constants[22] = 0x14 ^ 0x5C ^ (0xC0 ^ 0x8F);
        ImpCatcherTask.constants[23] = 0x97 ^ 0x9F;
        ImpCatcherTask.constants[24] = 0xB5 ^ 0xBC;
        ImpCatcherTask.constants[25] = -(~0x386 & 0x6FD7) & (~0 & 0x6E7E);
        ImpCatcherTask.constants[26] = (0xD9 ^ 0x9B) + (86 + 148 - 210 + 169) - (102 + 17 - 40 + 62) + (0x6D ^ 0x3E);
        ImpCatcherTask.constants[27] = -(~0x55A & 0x7DFF) & (~0x108 & 0x7BFD);
        ImpCatcherTask.constants[28] = 12 + 32 - -112 + 12 ^ 116 + 146 - 132 + 48;
        ImpCatcherTask.constants[29] = -(~0x2496 & 0x75DF) & (~0 & 0x797A);
        ImpCatcherTask.constants[30] = -(~0x130 & 0x43FA) & (~0x400 & 0x6FFB);
        ImpCatcherTask.constants[31] = -(~0x690 & 0x37BD) & (~0x4010 & 0x7B7F);
        ImpCatcherTask.constants[32] = ~0x3020 & 0x3CB0;
        ImpCatcherTask.constants[33] = ~0x4A1C & 0x7BDC;
        ImpCatcherTask.constants[34] = 0xD8 ^ 0xA2 ^ (0xF ^ 0x7E);
        ImpCatcherTask.constants[35] = ~0x1014 & 0x13F7;
        ImpCatcherTask.constants[36] = ~0x864 & 0x1BEC;
        ImpCatcherTask.constants[37] = -(~0x1144 & 0x7BCF) & (~0x1000 & 0x7FEF);
        ImpCatcherTask.constants[38] = ~0x118D & 0x1DFF;
        ImpCatcherTask.constants[39] = -(~0x543 & 0x75D7) & (~0x200 & 0x7FFF);
        ImpCatcherTask.constants[40] = "  ".length() ^ (0x92 ^ 0x9C);
        ImpCatcherTask.constants[41] = ~0x7084 & 0x7CF5;
        ImpCatcherTask.constants[42] = 0xAB ^ 0x94 ^ (0x98 ^ 0xAA);
        ImpCatcherTask.constants[43] = 0x58 ^ 0x9 ^ (0x6F ^ 0x30);
        ImpCatcherTask.constants[44] = -(~0x140 & 0x71EF) & (~0x410 & 0x7FFE);
        ImpCatcherTask.constants[45] = 0x21 ^ 0x2E;
        ImpCatcherTask.constants[46] = ~0x31D & 0xF9F;
        ImpCatcherTask.constants[47] = -(~0x172A & 0x573F) & (~0x1200 & 0x5F7D);
        ImpCatcherTask.constants[48] = -(~0x1C64 & 0x1E75) & (~0x1000 & 0x3EBB);
        ImpCatcherTask.constants[49] = 0x72 ^ 0x62;
        ImpCatcherTask.constants[50] = ~0x4100 & 0x4DB6;
        ImpCatcherTask.constants[51] = ~0x5210 & 0x5F59;
        ImpCatcherTask.constants[52] = 0xA0 ^ 0xB1;
        ImpCatcherTask.constants[53] = 53 + 124 - 122 + 104 ^ 9 + 2 - -107 + 23;
        ImpCatcherTask.constants[54] = 0x3B ^ 0x28;
        ImpCatcherTask.constants[55] = 0xB6 ^ 0xA2;
    }
}
