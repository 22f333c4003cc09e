/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

import java.util.Arrays;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Lookup;

public class NPC extends Actor
{
    private final int id;
    private final String[] actions;

    public NPC(int id, String name, WorldPoint location, String... actions)
    {
        // Orientation is always 0 here, whatever way the NPC faces.
        super(name, location, 0);
        this.id = id;
        this.actions = actions;
    }

    public boolean hasAction(String... names)
    {
        return Arrays.stream(actions).anyMatch(action -> Lookup.named(action, names));
    }

    public int getId()
    {
        return id;
    }

    @Override
    public String toString()
    {
        return "NPC " + id + " " + getName() + " " + getWorldLocation();
    }
}
