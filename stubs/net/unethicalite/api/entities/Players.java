/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

public final class Players
{
    private Players()
    {
    }

    public static Player getLocal()
    {
        return Static.getClient().getLocalPlayer();
    }

    /**
     * The stand-in's world holds no other players, so no name is found.
     */
    public static Player getNearest(String... names)
    {
        return null;
    }
}
