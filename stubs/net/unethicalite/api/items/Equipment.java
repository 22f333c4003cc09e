/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.items;

import java.util.List;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Equipment
{
    private Equipment()
    {
    }

    public static List<Item> getAll()
    {
        return Static.getClient().getEquipment();
    }

    public static boolean contains(int... ids)
    {
        return Items.first(getAll(), Items.ids(ids)) != null;
    }

    public static boolean contains(String... names)
    {
        return Items.first(getAll(), Items.names(names)) != null;
    }
}
