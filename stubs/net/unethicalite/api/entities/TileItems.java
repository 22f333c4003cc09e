/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Lookup;
import net.unethicalite.client.Static;

public final class TileItems
{
    private TileItems()
    {
    }

    public static TileItem getNearest(Predicate<TileItem> filter)
    {
        return Lookup.nearest(Static.getClient().getGroundItems(), filter);
    }

    public static TileItem getNearest(String... names)
    {
        return getNearest(Lookup.byName(TileItem::getName, names));
    }

    public static TileItem getNearest(int... ids)
    {
        return getNearest(Lookup.byId(TileItem::getId, ids));
    }

    public static TileItem getFirstAt(WorldPoint point, int... ids)
    {
        return Lookup.first(Static.getClient().getGroundItems(),
                i -> i.getWorldLocation().equals(point) && Lookup.hasId(i.getId(), ids));
    }
}
