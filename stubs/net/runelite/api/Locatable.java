/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public interface Locatable
{
    WorldPoint getWorldLocation();

    default int distanceTo(WorldPoint point)
    {
        return getWorldLocation().distanceTo(point);
    }

    default int distanceTo(Locatable other)
    {
        return distanceTo(other.getWorldLocation());
    }

    default LocalPoint getLocalLocation()
    {
        return LocalPoint.fromWorld(getWorldLocation());
    }
}
