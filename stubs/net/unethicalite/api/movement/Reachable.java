/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.unethicalite.client.Static;

public final class Reachable
{
    private Reachable()
    {
    }

    /**
     * The stand-in has no collision map: whatever stands on the local player's plane can be reached; nothing (null) can't.
     */
    public static boolean isInteractable(Locatable locatable)
    {
        return locatable != null && locatable.getWorldLocation().getPlane() == Static.getClient().getPlane();
    }
}
