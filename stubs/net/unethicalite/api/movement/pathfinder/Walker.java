/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.movement.pathfinder;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Walker
{
    private Walker()
    {
    }

    /**
     * Always returns true, while the client's Walker can return false.
     */
    public static boolean walkTo(WorldPoint point)
    {
        Static.getClient().act("Walker.walkTo" + point);
        return true;
    }
}
