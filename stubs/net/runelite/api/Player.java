/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
    public Player(String name, WorldPoint location)
    {
        // Orientation always 0 here.
        super(name, location, 0);
    }

    @Override
    public String toString()
    {
        return "Player " + getName() + " " + getWorldLocation();
    }
}
