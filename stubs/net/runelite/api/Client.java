/*
 * Stand-in for the game client (no registry serves it): it holds the game state that the start fills in and
 * answers the API's queries from it; every action is printed as one line and kept in a list.
 */
package net.runelite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Client
{
    public static final int INVENTORY_SIZE = 28;

    private final Map<Integer, Integer> varps = new HashMap<>();
    private final Map<Integer, Integer> varbits = new HashMap<>();
    private final Map<Integer, Widget> widgets = new HashMap<>();
    private final Map<List<Integer>, Widget> widgetChildren = new HashMap<>();
    /**
     * Never null in this stub, unlike the client, whose getLocalPlayer gives null when no player
     * is logged in.
     */
    private Player localPlayer = new Player("Player", new WorldPoint(0, 0, 0));
    private final List<NPC> npcs = new ArrayList<>();
    private final List<TileObject> objects = new ArrayList<>();
    private final List<TileItem> groundItems = new ArrayList<>();
    private final List<Item> inventory = new ArrayList<>();
    private final List<Item> equipment = new ArrayList<>();
    private final List<Item> bank = new ArrayList<>();
    private final Set<String> openInterfaces = new HashSet<>();
    private final Set<String> playerStates = new HashSet<>();
    private final int[] intStack = new int[1000];
    private final List<String> actions = Collections.synchronizedList(new ArrayList<>());
    private String dialog;
    private int animation = -1;
    private NPC interacting;
    private NPC hintArrowNpc;
    private WorldPoint hintArrowPoint;
    private final int currentHealth = 10;

    /**
     * Prints one action the plug-in took and keeps it.
     */
    public void act(String action)
    {
        actions.add(action);
        System.out.println("action: " + action);
    }

    public List<String> getActions()
    {
        return actions;
    }

    public int getVarpValue(int varp)
    {
        return varps.getOrDefault(varp, 0);
    }

    public int getVarbitValue(int varbit)
    {
        return varbits.getOrDefault(varbit, 0);
    }

    public void setVarp(int varp, int value)
    {
        varps.put(varp, value);
    }

    public void setVarbit(int varbit, int value)
    {
        varbits.put(varbit, value);
    }

    /**
     * Runs a client script: the call is printed; its results are what the int stack holds.
     */
    public void runScript(Object... args)
    {
        // Nothing runs: the int stack keeps whatever was put there, while the client runs the
        // script and fills it.
        act("runScript" + Arrays.toString(args));
    }

    public int[] getIntStack()
    {
        return intStack;
    }

    public Widget getWidget(WidgetInfo info)
    {
        return getWidget(info.getId());
    }

    public Widget getWidget(int packedId)
    {
        return widgets.get(packedId);
    }

    public void addWidget(Widget widget)
    {
        widgets.put(widget.getId(), widget);
    }

    /**
     * @return the dynamic child at that index of the widget with that packed id, or null
     */
    public Widget getWidgetChild(int packedId, int index)
    {
        return widgetChildren.get(List.of(packedId, index));
    }

    public void addWidgetChild(int index, Widget child)
    {
        widgetChildren.put(List.of(child.getId(), index), child);
    }

    public Player getLocalPlayer()
    {
        return localPlayer;
    }

    public void setLocalPlayer(Player localPlayer)
    {
        this.localPlayer = localPlayer;
    }

    public int getPlane()
    {
        return localPlayer.getWorldLocation().getPlane();
    }

    public List<NPC> getNpcs()
    {
        return npcs;
    }

    public List<TileObject> getObjects()
    {
        return objects;
    }

    public List<TileItem> getGroundItems()
    {
        return groundItems;
    }

    public List<Item> getInventory()
    {
        return inventory;
    }

    public List<Item> getEquipment()
    {
        return equipment;
    }

    public List<Item> getBank()
    {
        return bank;
    }

    /**
     * The interfaces that are open: "bank", "shop", "trade", "trade2" (the second trade screen), "production",
     * "input" (enter amount).
     */
    public Set<String> getOpenInterfaces()
    {
        return openInterfaces;
    }

    /**
     * The local player's states: "autocasting" (a spell is set to cast on its own), "homecooldown" (the home
     * teleport is on cooldown), "moving" (a walk is under way).
     */
    public Set<String> getPlayerStates()
    {
        return playerStates;
    }

    /**
     * @return the local player's animation, -1 when it has none
     */
    public int getAnimation()
    {
        return animation;
    }

    public void setAnimation(int animation)
    {
        this.animation = animation;
    }

    /**
     * @return the NPC that the local player and it interact with each other, or null
     */
    public NPC getInteracting()
    {
        return interacting;
    }

    public void setInteracting(NPC npc)
    {
        this.interacting = npc;
    }

    /**
     * @return "continue", "options" or null when no dialog is open
     */
    public String getDialog()
    {
        return dialog;
    }

    public void setDialog(String dialog)
    {
        this.dialog = dialog;
    }

    public NPC getHintArrowNpc()
    {
        return hintArrowNpc;
    }

    public void setHintArrowNpc(NPC npc)
    {
        this.hintArrowNpc = npc;
    }

    public WorldPoint getHintArrowPoint()
    {
        return hintArrowPoint;
    }

    public void setHintArrowPoint(WorldPoint point)
    {
        this.hintArrowPoint = point;
    }

    public int getCurrentHealth()
    {
        return currentHealth;
    }
}
