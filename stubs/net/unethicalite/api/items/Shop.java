/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public final class Shop
{
    private Shop()
    {
    }

    public static boolean isOpen()
    {
        return Static.getClient().getOpenInterfaces().contains("shop");
    }

    public static void buyOne(int itemId)
    {
        Static.getClient().act("Shop.buyOne(" + itemId + ")");
    }

    public static void buyFifty(int itemId)
    {
        Static.getClient().act("Shop.buyFifty(" + itemId + ")");
    }
}
