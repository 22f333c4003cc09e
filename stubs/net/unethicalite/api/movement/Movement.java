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
     * @return false while a walk is under way
     */
    public static boolean shouldWalk()
    {
        return !Static.getClient().getPlayerStates().contains("moving");
    }

    public static void walkTo(WorldPoint point)
    {
        Static.getClient().act("Movement.walkTo" + point);
    }
}
