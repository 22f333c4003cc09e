/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Lookup;
import net.unethicalite.client.Static;

public final class TileObjects
{
    private TileObjects()
    {
    }

    public static TileObject getNearest(Predicate<TileObject> filter)
    {
        return Lookup.nearest(Static.getClient().getObjects(), filter);
    }

    public static TileObject getNearest(String... names)
    {
        return getNearest(Lookup.byName(TileObject::getName, names));
    }

    public static TileObject getNearest(int... ids)
    {
        return getNearest(Lookup.byId(TileObject::getId, ids));
    }

    public static List<TileObject> getAt(WorldPoint point, Predicate<TileObject> filter)
    {
        return Static.getClient().getObjects().stream()
                .filter(o -> o.getWorldLocation().equals(point))
                .filter(filter)
                .collect(Collectors.toList());
    }

    public static List<TileObject> getAt(WorldPoint point, String... names)
    {
        return getAt(point, Lookup.byName(TileObject::getName, names));
    }

    public static List<TileObject> getAt(WorldPoint point, int... ids)
    {
        return getAt(point, Lookup.byId(TileObject::getId, ids));
    }
}
