/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public final class Trade
{
    private Trade()
    {
    }

    public static boolean isFirstScreenOpen()
    {
        return Static.getClient().getOpenInterfaces().contains("trade");
    }

    public static boolean isSecondScreenOpen()
    {
        return Static.getClient().getOpenInterfaces().contains("trade2");
    }

    public static boolean isOpen()
    {
        return isFirstScreenOpen() || isSecondScreenOpen();
    }

    public static void acceptFirstScreen()
    {
        Static.getClient().act("Trade.acceptFirstScreen()");
    }

    public static void acceptSecondScreen()
    {
        Static.getClient().act("Trade.acceptSecondScreen()");
    }
}
