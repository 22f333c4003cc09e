/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement
{
    private Movement()
    {
    }

    /**
     * The stand-in's walks are printed and never under way, so the player is always free to walk.
     */
    public static boolean shouldWalk()
    {
        return true;
    }

    public static void walkTo(WorldPoint point)
    {
        Static.getClient().act("Movement.walkTo" + point);
    }
}
