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

    public static boolean isAutoCasting()
    {
        return Static.getClient().getPlayerStates().contains("autocasting");
    }

    public static boolean isHomeTeleportOnCooldown()
    {
        return Static.getClient().getPlayerStates().contains("homecooldown");
    }
}
