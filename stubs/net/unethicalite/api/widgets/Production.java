/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public final class Production
{
    private Production()
    {
    }

    public static boolean isOpen()
    {
        return Static.getClient().getOpenInterfaces().contains("production");
    }

    public static void chooseOption(String option)
    {
        Static.getClient().act("Production.chooseOption(" + option + ")");
    }
}
