/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public final class Widgets
{
    private Widgets()
    {
    }

    public static Widget fromId(int packedId)
    {
        return Static.getClient().getWidget(packedId);
    }

    public static Widget get(int group, int child)
    {
        return fromId(group << 16 | child);
    }

    /**
     * The stand-in's widgets have no dynamic children: a scenario sets widgets by group and child only.
     */
    public static Widget get(int group, int child, int index)
    {
        return null;
    }
}
