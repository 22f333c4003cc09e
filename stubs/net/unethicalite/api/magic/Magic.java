/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.magic;

import net.runelite.api.Locatable;
import net.unethicalite.client.Static;

public final class Magic
{
    private Magic()
    {
    }

    public static void cast(SpellBook.Standard spell)
    {
        Static.getClient().act("Magic.cast(" + spell + ")");
    }

    public static void cast(SpellBook.Standard spell, Locatable target)
    {
        Static.getClient().act("Magic.cast(" + spell + ", " + target + ")");
    }

    /**
     * The stand-in's player sets no spell to cast on its own.
     */
    public static boolean isAutoCasting()
    {
        return false;
    }

    /**
     * The stand-in keeps no timers, so the home teleport is always ready.
     */
    public static boolean isHomeTeleportOnCooldown()
    {
        return false;
    }
}
