/*
 * Automates a quest one step at a time. Each call of run reads the quest's progress varbit, and
 * its switch maps that stage value to one or more small action methods. Each action first checks
 * the inventory, equipment, dialog state or an open widget, then does at most one walk or
 * interaction and returns, so the same stage can be dispatched again on a later call until the
 * varbit moves on. The two event handlers share the facing field with positionAroundNpc: a
 * graphics object seen at one of four tiles sets a direction, and a projectile clears it. Menu
 * actions, names and widget actions come by index from the static strings array, which is filled
 * once when the class is loaded.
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

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.Direction;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Completing Misthalin Mystery",
        register = true
)
public class MisthalinMysteryTask extends Task {
    /**
     * Table of 70 labels addressed by fixed index: menu actions, object and NPC names, and widget
     * actions. It is filled in the static initializer before any instance exists, so every method
     * below can index it without a null check on the array itself.
     */
    private static String[] strings;

    private final SquireQuesterConfig config;
    private final Client client;
    private WorldArea outerArea;
    /**
     * The only area read by the action methods. It is also the sentinel run uses to tell whether
     * initAreas has been called yet.
     */
    private WorldArea targetArea;
    private WorldArea innerArea;
    private WorldArea cellarArea;
    private WorldArea finalArea;
    /**
     * Written by onGraphicsObjectCreated and cleared by onProjectileSpawned, both called from the
     * event bus. It is read by positionAroundNpc to pick a target tile. While it is null, none of
     * the four direction branches there runs, so that stage does nothing.
     */
    private Direction facing;
    private LocalPoint savedPoint;
    private List<TileObject> cachedObjects;

    static {
        // Runs once when the class loads, so strings is populated before the constructor or any
        // subscriber can use it.
        initStrings();
    }

    /**
     * config selects the active quest, and run exits immediately for any other quest. client is
     * used to turn local points into world points in the handlers and in positionAroundNpc.
     */
    @Inject
    public MisthalinMysteryTask(SquireQuesterConfig config, Client client) {
        this.config = config;
        this.client = client;
    }

    /**
     * Builds the areas as rectangles from two corner points in the fixed 1600/4800 coordinate
     * frame. For example, targetArea spans x 1648 to 1654 and y 4825 to 4852 on plane 0. run calls
     * this only while targetArea is null, and nothing here sets it back to null, so it executes on
     * the first dispatched run only.
     */
    public void initAreas() {
        outerArea = new WorldArea(new WorldPoint(1600, 4800, 0), new WorldPoint(1679, 4845, 0));
        targetArea = new WorldArea(new WorldPoint(1648, 4825, 0), new WorldPoint(1654, 4852, 0));
        innerArea = new WorldArea(new WorldPoint(1634, 4840, 0), new WorldPoint(1648, 4852, 0));
        cellarArea = new WorldArea(new WorldPoint(1631, 4847, 0), new WorldPoint(1633, 4850, 0));
        finalArea = new WorldArea(new WorldPoint(1619, 4825, 0), new WorldPoint(1627, 4834, 0));
    }

    /**
     * Uses the static client handle rather than the injected one. run treats the returned integer
     * directly as the stage to switch on.
     */
    private int getQuestStage()
    {
        return Static.getClient().getVarbitValue(QuestVarbit.QUEST_MISTHALIN_MYSTERY.getId());
    }

    /**
     * When a projectile with id 214 appears, the stored direction is dropped. positionAroundNpc
     * then stops steering until a new graphics object sets facing again.
     */
    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        if (event.getProjectile().getId() == 214)
        {
            facing = null;
        }
    }

    @Subscribe
    public void onGraphicsObjectCreated(GraphicsObjectCreated event) {
        // Only graphics object 483 is considered. Its position decides the direction, and an
        // object on any other tile leaves facing unchanged.
        if (event.getGraphicsObject().getId() == 483) {
            WorldPoint location = WorldPoint.fromLocal(client, event.getGraphicsObject().getLocation());
            // map the instanced location onto the fixed region base
            int regionX = location.getX() % 64;
            int regionY = location.getY() % 64;
            int baseX = 1600;
            int baseY = 4800;
            // 1600 and 4800 are both multiples of 64, so taking the remainder keeps the tile's
            // offset inside its 64-tile region and rebases it onto fixed coordinates. For example,
            // instance point (9619, 2972) gives 9619 % 64 = 19 and 2972 % 64 = 28, which is (1619,
            // 4828) and matches the first check, setting WEST.
            WorldPoint normalized = new WorldPoint(regionX + baseX, regionY + baseY, 0);
            // The four checks are independent ifs on distinct tiles, so at most one can match for
            // a single event.
            if (normalized.equals(new WorldPoint(1619, 4828, 0))) {
                facing = Direction.WEST;
            }
            if (normalized.equals(new WorldPoint(1622, 4834, 0))) {
                facing = Direction.NORTH;
            }
            if (normalized.equals(new WorldPoint(1624, 4825, 0))) {
                facing = Direction.SOUTH;
            }
            if (normalized.equals(new WorldPoint(1627, 4831, 0))) {
                facing = Direction.EAST;
            }
            System.out.println("" + facing);
        }
    }

    @Override
    public boolean run() {
        // Returns false, meaning nothing handled, whenever the configured quest is a different
        // one. This check comes before any varbit read or area setup.
        if (!config.quest().equals(Quest2.MISTHALIN_MYSTERY)) return false;
        int stage = getQuestStage();
        // The areas are built before the stage checks so that every stage method can rely on
        // targetArea being non-null.
        if (targetArea == null) initAreas();
        // A stage of 135 or more is treated as finished, and the task reports nothing to do.
        if (stage >= 135) return false;
        System.out.println("" + stage);
        // Only the listed stages are handled. Any other value, such as 112, falls to default and
        // returns false. Inside a case the methods run in order within one call, and each one's
        // own guard decides whether it acts, so a case is safe to enter repeatedly while the
        // varbit stays the same.
        switch (stage) {
            case 0:
                talkToQuestStarter();
                break;
            case 5:
                talkToQuestStarter();
                break;
            case 10:
                // enterQuestArea acts only inside one region. After the player leaves it, that
                // call is a no-op and takeBucket does the work.
                enterQuestArea();
                takeBucket();
                break;
            case 15:
                takeBucket();
                interactWithBucketObject();
                continueDialog();
                break;
            case 20:
                continueDialog();
                useBucketOnObject();
                interactWithWaterObject();
                break;
            case 25:
                continueDialog();
                interactWithWaterObject();
                // interactWhileHoldingItem acts only once item 21052 is held, which is exactly
                // when interactWithWaterObject stops acting.
                interactWhileHoldingItem();
                break;
            case 30:
                interactWithObjectAtTile();
                continueDialog();
                break;
            case 35:
                continueDialog();
                takeItemFromObject();
                interactWithTakenItem();
                break;
            case 40:
                takeKnife();
                useKnifeOnObject();
                break;
            case 45:
                continueDialog();
                openObjectAtTile();
                interactWithObjectHoldingItem();
                break;
            case 50:
                takeTinderbox();
                useTinderboxOnObject();
                break;
            case 55:
                useTinderboxOnOtherObject();
                break;
            case 60:
                continueDialog();
                interactWithObjectInHall();
                break;
            case 65:
                enterTargetArea();
                interactWithObjectInRoom();
                continueDialog();
                // The dialog option is chosen only if an options list is open after the continue
                // attempt. Otherwise chooseOption returns without doing anything.
                chooseOption(1);
                break;
            case 70:
                continueDialog();
                takeItemFromSecondObject();
                interactWithSecondItem();
                break;
            case 75:
                openFirstPuzzle();
                // openFirstPuzzle returns as soon as widget 554,5 exists, and solveFirstPuzzle
                // acts only when it does. In a given call at most one of the pair acts.
                solveFirstPuzzle();
                break;
            case 80:
                interactWithActionObject();
                handleTargetAreaObject();
                returnToCenter();
                break;
            case 85:
                continueDialog();
                walkToCenter();
                break;
            case 90:
                continueDialog();
                searchObjectForItem();
                interactWithFoundItem();
                break;
            case 95:
                useKnifeOnFarObject();
                break;
            case 100:
                continueDialog();
                interactWithPuzzleObject();
                solveSecondPuzzle();
                break;
            case 105:
                interactWithPuzzleObject();
                walkToFinalRoom();
                break;
            case 110:
                walkToFinalRoom();
                continueDialog();
                break;
            // 111 is the only stage that is not a multiple of 5. It is handled only by the NPC
            // positioning logic.
            case 111:
                positionAroundNpc();
                break;
            case 115:
                continueDialog();
                break;
            case 120:
                pickUpGroundItem();
                equipItem();
                interactWithNpcWhileEquipped();
                continueDialog();
                break;
            case 125:
                walkToExit();
                continueDialog();
                break;
            case 130:
                talkToExitNpc();
                continueDialog();
                break;
            default:
                return false;
        }
        // true is returned for every matched stage, even when every guard caused its method to do
        // nothing.
        return true;
    }

    private void walkToExit() {
        // Walks with Movement, not Walker. The point lies outside the 1600/4800 frame used
        // elsewhere in this class.
        Movement.walkTo(new WorldPoint(9956, 2957, 0));
    }

    /**
     * Waits while a continue prompt is showing, because continueDialog runs after it in stage 130.
     * If no matching NPC is found, this does nothing. If one is found but can't be reached, it
     * walks to the same fixed point as walkToExit.
     */
    private void talkToExitNpc() {
        if (Dialog.canContinue()) {
            return;
        }
        NPC nearest = NPCs.getNearest(strings[0]);
        if (nearest != null) {
            if (Reachable.isInteractable(nearest)) {
                nearest.interact(strings[1]);
            } else {
                Movement.walkTo(new WorldPoint(9956, 2957, 0));
            }
        }
    }

    /**
     * Presses continue only when a continue prompt is showing and no option list is open. An open
     * choice is therefore never skipped here; chooseOption or a scripted dialog has to handle it.
     */
    private void continueDialog() {
        if (Dialog.isViewingOptions()) {
            return;
        }
        if (!Dialog.canContinue()) {
            return;
        }
        Dialog.continueSpace();
    }

    private void chooseOption(int option) {
        if (!Dialog.isViewingOptions()) {
            return;
        }
        Dialog.chooseOption(option);
    }

    /**
     * Works in priority order. An open dialog gets the scripted answer sequence. Otherwise, if NPC
     * 7623 is loaded, it interacts with it. Failing both, it walks to a fixed tile where the NPC
     * is expected to come into range. The NPC lookup happens first but is used only when no dialog
     * is open.
     */
    private void talkToQuestStarter() {
        NPC nearest = NPCs.getNearest(7623);
        if (Dialog.isOpen()) {
            // There are thirteen responses, consumed in order: continue prompts, with one chat
            // choice (the first option) as the second step. Their order has to follow the
            // conversation's turns for each response to apply to the right screen.
            DialogOption[] options = new DialogOption[]{
                    DialogOption.NPC_CONTINUE,
                    DialogOption.CHAT_OPTION_ONE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE
            };
            Dialog.invokeDialog(options);
            return;
        }
        if (nearest != null) {
            nearest.interact(strings[66]);
            return;
        }
        Walker.walkTo(new WorldPoint(3238, 3155, 0));
    }

    private void enterQuestArea() {
        // The region id is derived from the player's world tile. Outside region 12849 this method
        // does nothing at all, not even walk.
        if (Players.getLocal().getWorldLocation().getRegionID() != 12849) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(strings[64]);
        // If the named object is not loaded, the method walks to a fixed tile nearby instead. A
        // later call then finds the object and interacts.
        if (nearest == null) {
            Walker.walkTo(new WorldPoint(3239, 3143, 0));
            return;
        }
        nearest.interact(strings[65]);
    }

    /**
     * Stops early while a continue prompt is up, when item 1925 is already held, or when object
     * 30147 is not loaded. If the object exists but can't be reached, it walks toward it, and the
     * interaction waits for a later call.
     */
    private void takeBucket() {
        if (Dialog.canContinue()) {
            return;
        }
        if (Inventory.contains(1925)) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(30147);
        if (nearest == null) {
            return;
        }
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[63]);
    }

    private void interactWithBucketObject() {
        if (!Inventory.contains(1925)) {
            return;
        }
        if (Dialog.canContinue()) {
            return;
        }
        // Matches by substring of the object's name, so any object whose name contains the label
        // qualifies, and the nearest of them is used.
        TileObject nearest = TileObjects.getNearest(object -> object.getName().contains(strings[67]));
        if (nearest == null) {
            return;
        }
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[62]);
    }

    /**
     * Has no dialog or reachability check. It hands item 1925 and the nearest object whose name
     * contains the label straight to useOn.
     */
    private void useBucketOnObject() {
        if (!Inventory.contains(1925)) {
            return;
        }
        Inventory.getFirst(1925)
                .useOn(TileObjects.getNearest(object -> object.getName().contains(strings[68])));
    }

    /**
     * Acts only while 1929 is held and 21052 is not. Once 21052 appears, stage 25 moves on to
     * interactWhileHoldingItem.
     */
    private void interactWithWaterObject() {
        if (!Inventory.contains(1929)) {
            return;
        }
        if (Inventory.contains(21052)) {
            return;
        }
        if (Dialog.canContinue()) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(object -> object.getName().contains(strings[69]));
        if (nearest == null) {
            return;
        }
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[61]);
    }

    private void interactWhileHoldingItem() {
        if (!Inventory.contains(21052)) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(strings[59]);
        // There is no walking fallback here. The object has to be interactable from where earlier
        // steps left the player, or nothing happens this call.
        if (Reachable.isInteractable(nearest)) {
            nearest.interact(strings[60]);
        }
    }

    private void interactWithObjectAtTile() {
        if (Dialog.canContinue()) {
            return;
        }
        WorldPoint point = new WorldPoint(1635, 4838, 0);
        // getAt narrows the search to objects with this name on the exact tile, and only the first
        // match is used.
        List<TileObject> objects = TileObjects.getAt(point, strings[56]);
        if (Reachable.isInteractable(objects.get(0))) {
            objects.get(0).interact(strings[57]);
        }
    }

    /**
     * Paired with interactWithTakenItem. This step acts until 21056 is in the inventory, and the
     * next step acts only once it is, so one call can hand over from taking the item to using it.
     */
    private void takeItemFromObject() {
        if (Dialog.canContinue()) {
            return;
        }
        if (Inventory.contains(21056)) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(2266);
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[55]);
    }

    private void interactWithTakenItem() {
        if (!Inventory.contains(21056)) {
            return;
        }
        Inventory.getFirst(21056).interact(strings[54]);
    }

    private void takeKnife() {
        if (Dialog.canContinue()) {
            return;
        }
        if (Inventory.contains(946)) {
            return;
        }
        // Same pattern as takeBucket for item 946 from object 30145: walk if unreachable,
        // otherwise interact, and stop once the item is held.
        TileObject nearest = TileObjects.getNearest(30145);
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[58]);
    }

    private void useKnifeOnObject() {
        if (Dialog.canContinue()) {
            return;
        }
        if (!Inventory.contains(946)) {
            return;
        }
        // The tile (1632, 4833) is shared with openObjectAtTile, which looks up a different name
        // on it in stage 45.
        WorldPoint point = new WorldPoint(1632, 4833, 0);
        List<TileObject> objects = TileObjects.getAt(point, strings[53]);
        if (!Reachable.isInteractable(objects.get(0))) {
            Walker.walkTo(objects.get(0).getWorldLocation());
            return;
        }
        Inventory.getFirst(946).useOn(objects.get(0));
    }

    private void openObjectAtTile() {
        if (Dialog.canContinue()) {
            return;
        }
        WorldPoint point = new WorldPoint(1632, 4833, 0);
        List<TileObject> objects = TileObjects.getAt(point, strings[51]);
        if (!Reachable.isInteractable(objects.get(0))) {
            Walker.walkTo(objects.get(0).getWorldLocation());
            return;
        }
        objects.get(0).interact(strings[52]);
        // Pauses briefly after the interaction so the next method in stage 45 does not act in the
        // same instant.
        sleep(1);
    }

    private void interactWithObjectHoldingItem() {
        // Requires item 21053. The tile (1640, 4828) is the same one interactWithObjectInHall uses
        // with another name in stage 60.
        if (!Inventory.contains(21053)) {
            return;
        }
        if (Dialog.canContinue()) {
            return;
        }
        WorldPoint point = new WorldPoint(1640, 4828, 0);
        List<TileObject> objects = TileObjects.getAt(point, strings[49]);
        if (Reachable.isInteractable(objects.get(0))) {
            objects.get(0).interact(strings[50]);
        }
    }

    /**
     * Same take-once pattern for item 590 from object 30146.
     */
    private void takeTinderbox() {
        if (Dialog.canContinue()) {
            return;
        }
        if (Inventory.contains(590)) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(30146);
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[48]);
    }

    /**
     * Stage 50 uses the tinderbox on the object named strings[47]. Stage 55 does the same with the
     * one named strings[46]. Neither walks: each needs the object already interactable.
     */
    private void useTinderboxOnObject() {
        if (!Inventory.contains(590)) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(strings[47]);
        if (Reachable.isInteractable(nearest)) {
            Inventory.getFirst(590).useOn(nearest);
            sleep(1);
        }
    }

    private void useTinderboxOnOtherObject() {
        if (!Inventory.contains(590)) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(strings[46]);
        if (Reachable.isInteractable(nearest)) {
            Inventory.getFirst(590).useOn(nearest);
            sleep(1);
        }
    }

    private void interactWithObjectInHall() {
        if (Dialog.canContinue()) {
            return;
        }
        WorldPoint point = new WorldPoint(1640, 4828, 0);
        List<TileObject> objects = TileObjects.getAt(point, strings[44]);
        if (objects == null) {
            return;
        }
        if (Reachable.isInteractable(objects.get(0))) {
            objects.get(0).interact(strings[45]);
        }
    }

    private void enterTargetArea() {
        // The null check is defensive, since run builds the areas before any stage method is
        // called. Inside the area the method does nothing, and outside it the method works on the
        // entry object.
        if (targetArea != null && targetArea.contains(Players.getLocal().getWorldLocation())) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(strings[42]);
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[43]);
        sleep(1);
    }

    private void interactWithObjectInRoom() {
        if (Dialog.canContinue()) {
            return;
        }
        WorldPoint point = new WorldPoint(1630, 4849, 0);
        List<TileObject> objects = TileObjects.getAt(point, strings[40]);
        // An empty list ends the method quietly instead of indexing into it.
        if (objects.isEmpty()) {
            return;
        }
        if (Reachable.isInteractable(objects.get(0))) {
            objects.get(0).interact(strings[41]);
        }
    }

    private void takeItemFromSecondObject() {
        if (Dialog.canContinue()) {
            return;
        }
        if (Inventory.contains(21057)) {
            return;
        }
        // Same take-then-use pattern as stage 35, here with object 2267 and item 21057.
        TileObject nearest = TileObjects.getNearest(2267);
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[39]);
    }

    private void interactWithSecondItem() {
        if (!Inventory.contains(21057)) {
            return;
        }
        Inventory.getFirst(21057).interact(strings[38]);
    }

    private void openFirstPuzzle() {
        // Widget 554,5 is used as the sign that the first puzzle is open. If it is present, the
        // object is left alone.
        if (Widgets.get(554, 5) != null) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(strings[35]);
        // An object that already offers action strings[36] is skipped, which keeps this step from
        // acting again on that object.
        if (nearest.hasAction(strings[36])) {
            return;
        }
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[37]);
    }

    private void solveFirstPuzzle() {
        if (Widgets.get(554, 5) == null) {
            return;
        }
        // Four widget actions sent in a fixed order. Child 21 is used both first and last, and the
        // order of the calls is what defines the input, so they must not be reordered.
        WidgetPackets.widgetAction(Widgets.get(554, 21), strings[31]);
        WidgetPackets.widgetAction(Widgets.get(554, 22), strings[32]);
        WidgetPackets.widgetAction(Widgets.get(554, 25), strings[33]);
        WidgetPackets.widgetAction(Widgets.get(554, 21), strings[34]);
    }

    private void interactWithActionObject() {
        // Acts only while item 21054 is missing and the named object offers action strings[29].
        // After that, the two following methods in stage 80 take over.
        if (Inventory.contains(21054)) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(strings[28]);
        if (!nearest.hasAction(strings[29])) {
            return;
        }
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[30]);
    }

    private void handleTargetAreaObject() {
        if (!Inventory.contains(21054)) {
            return;
        }
        if (targetArea != null) {
            TileObject nearest = TileObjects.getNearest(strings[26]);
            // Outside targetArea it walks only when the named object is more than 14 tiles away.
            // For example, at 20 tiles it walks to (1649, 4830), and at 10 tiles it returns
            // without acting.
            if (!targetArea.contains(Players.getLocal().getWorldLocation())) {
                if (nearest.distanceTo(Players.getLocal()) > 14) {
                    Movement.walkTo(new WorldPoint(1649, 4830, 0));
                    return;
                }
                return;
            }
        }
        WorldPoint point = new WorldPoint(1648, 4829, 0);
        // Inside the area, object 30131 on tile (1648, 4829) is approached, or interacted with
        // once it is reachable.
        List<TileObject> objects = TileObjects.getAt(point, 30131);
        if (objects == null) {
            return;
        }
        if (!Reachable.isInteractable(objects.get(0))) {
            Walker.walkTo(objects.get(0).getWorldLocation());
            return;
        }
        objects.get(0).interact(strings[27]);
        sleep(1);
    }

    private void returnToCenter() {
        if (!Inventory.contains(21054)) {
            return;
        }
        // Walks back only when holding 21054, within 15 tiles of the named object, and outside
        // targetArea. A player deeper inside or farther away is left where they are.
        if (TileObjects.getNearest(strings[25]).distanceTo(Players.getLocal()) > 15) {
            return;
        }
        if (targetArea != null && targetArea.contains(Players.getLocal().getWorldLocation())) {
            return;
        }
        Walker.walkTo(new WorldPoint(1628, 4841, 0));
    }

    /**
     * Same destination as returnToCenter but with no conditions. Stage 85 calls it on every pass.
     */
    private void walkToCenter() {
        Walker.walkTo(new WorldPoint(1628, 4841, 0));
    }

    /**
     * Same take-then-use pattern with object 29648 and item 21058.
     */
    private void searchObjectForItem() {
        if (Dialog.canContinue()) {
            return;
        }
        if (Inventory.contains(21058)) {
            return;
        }
        TileObject nearest = TileObjects.getNearest(29648);
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[24]);
    }

    private void interactWithFoundItem() {
        if (!Inventory.contains(21058)) {
            return;
        }
        Inventory.getFirst(21058).interact(strings[23]);
    }

    private void useKnifeOnFarObject() {
        if (Dialog.canContinue()) {
            return;
        }
        WorldPoint point = new WorldPoint(1647, 4835, 0);
        List<TileObject> objects = TileObjects.getAt(point, strings[22]);
        // Uses a two-tier approach. Under 10 tiles from the object it walks straight to the
        // object. Farther away it first heads for waypoint (1639, 4828), and a later call closes
        // the remaining distance.
        if (!Reachable.isInteractable(objects.get(0))) {
            if (objects.get(0).distanceTo(Players.getLocal().getWorldLocation()) < 10) {
                Walker.walkTo(objects.get(0).getWorldLocation());
                return;
            }
            Walker.walkTo(new WorldPoint(1639, 4828, 0));
            return;
        }
        Inventory.getFirst(946).useOn(objects.get(0));
        sleep(1);
    }

    private void interactWithPuzzleObject() {
        // Skips while a continue prompt is up or while widget 555,1 (the second puzzle) is open.
        // It also skips once 21055 is held, which lets stage 105 go on to walkToFinalRoom.
        if (!Dialog.canContinue() && Widgets.get(555, 1) == null) {
            if (Inventory.contains(21055)) {
                return;
            }
            WorldPoint point = new WorldPoint(1647, 4835, 0);
            // This is the same tile as useKnifeOnFarObject but with a different name, and it uses
            // the same walk-then-waypoint fallback.
            List<TileObject> objects = TileObjects.getAt(point, strings[20]);
            if (!Reachable.isInteractable(objects.get(0))) {
                if (objects.get(0).distanceTo(Players.getLocal().getWorldLocation()) < 10) {
                    Walker.walkTo(objects.get(0).getWorldLocation());
                    return;
                }
                Walker.walkTo(new WorldPoint(1639, 4828, 0));
                return;
            }
            objects.get(0).interact(strings[21]);
            sleep(1);
        }
    }

    private void solveSecondPuzzle() {
        if (Widgets.get(555, 1) == null) {
            return;
        }
        // Six widget actions sent in a fixed order: children 19, 3, 11, 23, 7 and 15, each with
        // its own action label.
        WidgetPackets.widgetAction(Widgets.get(555, 19), strings[14]);
        WidgetPackets.widgetAction(Widgets.get(555, 3), strings[15]);
        WidgetPackets.widgetAction(Widgets.get(555, 11), strings[16]);
        WidgetPackets.widgetAction(Widgets.get(555, 23), strings[17]);
        WidgetPackets.widgetAction(Widgets.get(555, 7), strings[18]);
        WidgetPackets.widgetAction(Widgets.get(555, 15), strings[19]);
    }

    private void walkToFinalRoom() {
        // Runs in both stage 105 and stage 110, but only while 21055 is held.
        if (!Inventory.contains(21055)) {
            return;
        }
        Walker.walkTo(new WorldPoint(1622, 4829, 0));
    }

    /**
     * Converts the NPC's tile into the same fixed frame the graphics handler uses, then aims for
     * one target tile per facing value. Off target, it compares one axis at a time and calls
     * stepAroundNpc with a side offset: EAST checks y before x, and the other three check x before
     * y. On target, the expected NPC orientation is 1536, 1024, 0 and 512 for east, north, south
     * and west. If facing is null, no branch runs.
     */
    private void positionAroundNpc() {
        NPC nearest = NPCs.getNearest(strings[7]);
        if (nearest == null) {
            return;
        }
        System.out.println("" + nearest.getOrientation());
        WorldPoint point = WorldPoint.fromLocal(client, nearest.getLocalLocation());
        int regionX = point.getX() % 64;
        int regionY = point.getY() % 64;
        int baseX = 1600;
        int baseY = 4800;
        WorldPoint normalized = new WorldPoint(regionX + baseX, regionY + baseY, 0);
        if (Direction.EAST.equals(facing)) {
            // LocalPoint is used here only to hold an x and y pair, which is then compared against
            // the normalized WorldPoint.
            LocalPoint target = new LocalPoint(1624, 4831);
            if (normalized.equals(new WorldPoint(target.getX(), target.getY(), 0))) {
                if (nearest.getOrientation() != 1536) {
                    stepAroundNpc(1, 0);
                }
                System.out.println(strings[8]);
                return;
            }
            // For example, with facing EAST and the NPC at (1624, 4833), y is greater than 4831,
            // so the player is sent to the tile one north of the NPC.
            if (normalized.getY() > target.getY()) {
                stepAroundNpc(0, 1);
                return;
            }
            if (normalized.getY() < target.getY()) {
                stepAroundNpc(0, -1);
                return;
            }
            if (normalized.getX() > target.getX()) {
                stepAroundNpc(1, 0);
                return;
            }
            if (normalized.getX() < target.getX()) {
                stepAroundNpc(-1, 0);
                return;
            }
        }
        if (Direction.NORTH.equals(facing)) {
            LocalPoint target = new LocalPoint(1622, 4830);
            // For example, with facing NORTH and the NPC at (1624, 4830), the tile check fails and
            // 1624 is greater than 1622, so stepAroundNpc(1, 0) sends the player to the tile east
            // of the NPC.
            if (normalized.equals(new WorldPoint(target.getX(), target.getY(), 0))) {
                if (nearest.getOrientation() != 1024) {
                    stepAroundNpc(0, -1);
                }
                System.out.println(strings[9]);
                return;
            }
            if (normalized.getX() > target.getX()) {
                stepAroundNpc(1, 0);
                return;
            }
            if (normalized.getX() < target.getX()) {
                stepAroundNpc(-1, 0);
                return;
            }
            if (normalized.getY() > target.getY()) {
                stepAroundNpc(0, 1);
                return;
            }
            if (normalized.getY() < target.getY()) {
                stepAroundNpc(0, -1);
                return;
            }
        }
        if (Direction.SOUTH.equals(facing)) {
            LocalPoint target = new LocalPoint(1624, 4829);
            if (normalized.equals(new WorldPoint(target.getX(), target.getY(), 0))) {
                // Once the NPC is on the SOUTH target with orientation 0, nothing is sent and only
                // the status line is printed. The NORTH, EAST and WEST branches behave the same
                // way with their own values.
                if (nearest.getOrientation() != 0) {
                    stepAroundNpc(0, 1);
                }
                System.out.println(strings[10]);
                return;
            }
            if (normalized.getX() > target.getX()) {
                stepAroundNpc(1, 0);
                return;
            }
            if (normalized.getX() < target.getX()) {
                stepAroundNpc(-1, 0);
                return;
            }
            if (normalized.getY() > target.getY()) {
                stepAroundNpc(0, 1);
                return;
            }
            if (normalized.getY() < target.getY()) {
                stepAroundNpc(0, -1);
                return;
            }
        }
        if (Direction.WEST.equals(facing)) {
            LocalPoint target = new LocalPoint(1624, 4829);
            if (normalized.equals(new WorldPoint(target.getX(), target.getY(), 0))) {
                if (nearest.getOrientation() != 512) {
                    stepAroundNpc(1, 0);
                }
                System.out.println(strings[11]);
                return;
            }
            if (normalized.getX() > target.getX()) {
                stepAroundNpc(1, 0);
                return;
            }
            if (normalized.getX() < target.getX()) {
                stepAroundNpc(-1, 0);
                return;
            }
            if (normalized.getY() > target.getY()) {
                stepAroundNpc(0, 1);
                return;
            }
            if (normalized.getY() < target.getY()) {
                stepAroundNpc(0, -1);
                return;
            }
        }
    }

    // walks to the tile offset from the NPC, then interacts once standing on it
    private void stepAroundNpc(int offsetX, int offsetY) {
        NPC nearest = NPCs.getNearest(strings[12]);
        WorldPoint location = nearest.getWorldLocation();
        // The offset is applied to the NPC's actual world location, not the normalized one, and
        // recomputed each call, so the goal follows the NPC if it moves. A distance of exactly 0
        // means the player is standing on the offset tile, and only then is the NPC interacted
        // with.
        if (Players.getLocal().getWorldLocation()
                .distanceTo(new WorldPoint(location.getX() + offsetX, location.getY() + offsetY, 0)) != 0) {
            Walker.walkTo(new WorldPoint(location.getX() + offsetX, location.getY() + offsetY, 0));
            return;
        }
        nearest.interact(strings[13]);
    }

    /**
     * Stage 120 chains three steps in one call: pick up 21059, then equip it, then interact with
     * NPC 7635. Each step waits for the one before it through its own inventory or equipment
     * guard.
     */
    private void pickUpGroundItem() {
        if (Dialog.canContinue()) {
            return;
        }
        if (Inventory.contains(21059)) {
            return;
        }
        TileItem nearest = TileItems.getNearest(strings[5]);
        if (nearest == null) {
            return;
        }
        if (!Reachable.isInteractable(nearest)) {
            Walker.walkTo(nearest.getWorldLocation());
            return;
        }
        nearest.interact(strings[6]);
    }

    private void equipItem() {
        // Once the item is in the equipment, this only prints a status line, so repeated calls do
        // not try to equip it again.
        if (Equipment.contains(21059)) {
            System.out.println(strings[3]);
            return;
        }
        if (Inventory.contains(21059)) {
            Inventory.getFirst(21059).interact(strings[4]);
        }
    }

    private void interactWithNpcWhileEquipped() {
        if (Dialog.canContinue()) {
            return;
        }
        if (!Equipment.contains(21059)) {
            return;
        }
        NPC nearest = NPCs.getNearest(7635);
        // The pause after interacting is two units, longer than the single unit used elsewhere.
        if (nearest != null && Reachable.isInteractable(nearest)) {
            nearest.interact(strings[2]);
            sleep(2);
        }
    }

    /**
     * Prints the player's tile in the same fixed 1600/4800 frame that the graphics handler and
     * positionAroundNpc use, so it can be compared directly with their constants.
     */
    private void printNormalizedPosition() {
        WorldPoint point = WorldPoint.fromLocal(client, Players.getLocal().getLocalLocation());
        int regionX = point.getX() % 64;
        int regionY = point.getY() % 64;
        int baseX = 1600;
        int baseY = 4800;
        WorldPoint normalized = new WorldPoint(regionX + baseX, regionY + baseY, 0);
        System.out.println("" + normalized);
    }

    /**
     * Each slot is filled by one of three decoding helpers. Callers depend only on the index, so
     * moving an entry changes which label every interact and widgetAction call receives.
     */
    private static void initStrings() {
        strings = new String[70];
        strings[0] = decryptDes("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptWithDigestKey("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptWithDigestKey("", "");
        strings[5] = decryptWithDigestKey("", "");
        strings[6] = decryptXor("", "");
        strings[7] = decryptDes("", "");
        strings[8] = decryptXor("", "");
        strings[9] = decryptXor("", "");
        strings[10] = decryptWithDigestKey("", "");
        strings[11] = decryptDes("", "");
        strings[12] = decryptWithDigestKey("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decryptDes("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptWithDigestKey("", "");
        strings[17] = decryptWithDigestKey("", "");
        strings[18] = decryptWithDigestKey("", "");
        strings[19] = decryptWithDigestKey("", "");
        strings[20] = decryptDes("", "");
        strings[21] = decryptWithDigestKey("", "");
        strings[22] = decryptDes("", "");
        strings[23] = decryptDes("", "");
        strings[24] = decryptWithDigestKey("", "");
        strings[25] = decryptWithDigestKey("", "");
        strings[26] = decryptDes("", "");
        strings[27] = decryptXor("", "");
        strings[28] = decryptXor("", "");
        strings[29] = decryptDes("", "");
        strings[30] = decryptWithDigestKey("", "");
        strings[31] = decryptWithDigestKey("", "");
        strings[32] = decryptWithDigestKey("", "");
        strings[33] = decryptWithDigestKey("", "");
        strings[34] = decryptDes("", "");
        strings[35] = decryptWithDigestKey("", "");
        strings[36] = decryptXor("", "");
        strings[37] = decryptDes("", "");
        strings[38] = decryptWithDigestKey("", "");
        strings[39] = decryptDes("", "");
        strings[40] = decryptDes("", "");
        strings[41] = decryptXor("", "");
        strings[42] = decryptWithDigestKey("", "");
        strings[43] = decryptXor("", "");
        strings[44] = decryptDes("", "");
        strings[45] = decryptWithDigestKey("", "");
        strings[46] = decryptWithDigestKey("", "");
        strings[47] = decryptDes("", "");
        strings[48] = decryptWithDigestKey("", "");
        strings[49] = decryptDes("", "");
        strings[50] = decryptXor("", "");
        strings[51] = decryptXor("", "");
        strings[52] = decryptDes("", "");
        strings[53] = decryptWithDigestKey("", "");
        strings[54] = decryptXor("", "");
        strings[55] = decryptDes("", "");
        strings[56] = decryptXor("", "");
        strings[57] = decryptXor("", "");
        strings[58] = decryptWithDigestKey("", "");
        strings[59] = decryptWithDigestKey("", "");
        strings[60] = decryptDes("", "");
        strings[61] = decryptDes("", "");
        strings[62] = decryptDes("", "");
        strings[63] = decryptDes("", "");
        strings[64] = decryptWithDigestKey("", "");
        strings[65] = decryptXor("", "");
        strings[66] = decryptWithDigestKey("", "");
        strings[67] = decryptXor("", "");
        strings[68] = decryptXor("", "");
        strings[69] = decryptWithDigestKey("", "");
    }

    /**
     * Decodes the Base64 text, hashes the key string, truncates the digest to 8 bytes for DES with
     * Arrays.copyOf, and decrypts the result into a UTF-8 string. Any exception is printed and
     * turns into a null entry, not a failed class load.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDes, but the whole digest is used as key material instead of the first 8 bytes.
     * It shares the same print-and-return-null handling of any exception.
     */
    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the Base64 text, then XORs each character with the key character at keyIndex modulo
     * the key length, cycling through the key. For example, with a 3-character key, input index 4
     * uses keyChars[1]. Unlike the other two helpers it catches nothing, so malformed Base64
     * throws out of initStrings and fails the class initializer.
     */
    private static String decryptXor(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder()
                .decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encrypted.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
