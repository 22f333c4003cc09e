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

    public static Widget get(int group, int child, int index)
    {
        return Static.getClient().getWidgetChild(group << 16 | child, index);
    }
}
