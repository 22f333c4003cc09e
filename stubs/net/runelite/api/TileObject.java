/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

import java.util.Arrays;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Lookup;
import net.unethicalite.client.Static;

public class TileObject implements Locatable
{
    private final int id;
    private final String name;
    private final WorldPoint location;
    private final String[] actions;

    public TileObject(int id, String name, WorldPoint location, String... actions)
    {
        this.id = id;
        this.name = name;
        this.location = location;
        this.actions = actions;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public boolean hasAction(String... names)
    {
        return Arrays.stream(actions).anyMatch(action -> Lookup.named(action, names));
    }

    public void interact(String action)
    {
        // Only recorded here; the client sends the action to the game.
        Static.getClient().act(this + ".interact(" + action + ")");
    }

    @Override
    public String toString()
    {
        return "TileObject " + id + " " + name + " " + location;
    }
}
