/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItem implements Locatable
{
    private final int id;
    private final String name;
    private final WorldPoint location;

    public TileItem(int id, String name, WorldPoint location)
    {
        this.id = id;
        this.name = name;
        this.location = location;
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

    public void interact(String action)
    {
        // Only recorded here; the client sends the action to the game.
        Static.getClient().act(this + ".interact(" + action + ")");
    }

    @Override
    public String toString()
    {
        return "TileItem " + id + " " + name + " " + location;
    }
}
