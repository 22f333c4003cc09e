/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.api.Lookup;

/**
 * The queries shared by the inventory, the equipment and the bank, over one list of items.
 */
final class Items
{
    private Items()
    {
    }

    static Predicate<Item> ids(int... ids)
    {
        return Lookup.byId(Item::getId, ids);
    }

    static Predicate<Item> names(String... names)
    {
        return Lookup.byName(Item::getName, names);
    }

    static Item first(List<Item> items, Predicate<Item> filter)
    {
        return Lookup.first(items, filter);
    }

    /**
     * @return the quantities added up when stacks count, else the number of slots that match
     */
    static int count(List<Item> items, boolean stacks, Predicate<Item> filter)
    {
        return items.stream().filter(filter).mapToInt(i -> stacks ? i.getQuantity() : 1).sum();
    }
}
