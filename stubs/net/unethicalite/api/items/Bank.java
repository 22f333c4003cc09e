/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Bank
{
    public enum WithdrawMode
    {
        ITEM
    }

    private Bank()
    {
    }

    private static List<Item> items()
    {
        return Static.getClient().getBank();
    }

    public static boolean isOpen()
    {
        return Static.getClient().getOpenInterfaces().contains("bank");
    }

    public static boolean contains(Predicate<Item> filter)
    {
        return Items.first(items(), filter) != null;
    }

    public static boolean contains(int... ids)
    {
        return contains(Items.ids(ids));
    }

    public static int getCount(boolean stacks, int... ids)
    {
        return Items.count(items(), stacks, Items.ids(ids));
    }

    /**
     * Only records the call through act; the library's Bank.withdraw acts on the open bank to take
     * the item out.
     */
    public static void withdraw(int id, int amount, WithdrawMode mode)
    {
        Static.getClient().act("Bank.withdraw(" + id + ", " + amount + ", " + mode + ")");
    }

    public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode)
    {
        Static.getClient().act("Bank.withdraw(" + Items.first(items(), filter) + ", " + amount + ", " + mode + ")");
    }

    public static void depositInventory()
    {
        Static.getClient().act("Bank.depositInventory()");
    }
}
