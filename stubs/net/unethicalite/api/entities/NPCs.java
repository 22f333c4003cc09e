/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.NPC;
import net.unethicalite.api.Lookup;
import net.unethicalite.client.Static;

public final class NPCs
{
    private NPCs()
    {
    }

    public static NPC getNearest(Predicate<NPC> filter)
    {
        return Lookup.nearest(Static.getClient().getNpcs(), filter);
    }

    public static NPC getNearest(String... names)
    {
        return getNearest(Lookup.byName(NPC::getName, names));
    }

    public static NPC getNearest(int... ids)
    {
        return getNearest(Lookup.byId(NPC::getId, ids));
    }

    public static List<NPC> getAll(Predicate<NPC> filter)
    {
        return Static.getClient().getNpcs().stream().filter(filter).collect(Collectors.toList());
    }
}
