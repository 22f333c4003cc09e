/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import net.runelite.api.Locatable;
import net.unethicalite.client.Static;

/**
 * The stand-in's shared lookups: by name (a null or "" name matches nothing), by id, and the nearest match.
 */
public final class Lookup
{
    private Lookup()
    {
    }

    public static boolean named(String name, String... names)
    {
        return name != null && !name.isEmpty() && Arrays.asList(names).contains(name);
    }

    public static boolean hasId(int id, int... ids)
    {
        return Arrays.stream(ids).anyMatch(i -> i == id);
    }

    public static <T> Predicate<T> byName(Function<T, String> name, String... names)
    {
        return t -> named(name.apply(t), names);
    }

    public static <T> Predicate<T> byId(ToIntFunction<T> id, int... ids)
    {
        return t -> hasId(id.applyAsInt(t), ids);
    }

    public static <T extends Locatable> T nearest(List<T> candidates, Predicate<? super T> filter)
    {
        Locatable player = Static.getClient().getLocalPlayer();
        return candidates.stream().filter(filter)
                .min(Comparator.comparingInt(t -> t.getWorldLocation().distanceTo(player.getWorldLocation())))
                .orElse(null);
    }

    public static <T> T first(List<T> candidates, Predicate<? super T> filter)
    {
        return candidates.stream().filter(filter).findFirst().orElse(null);
    }
}
