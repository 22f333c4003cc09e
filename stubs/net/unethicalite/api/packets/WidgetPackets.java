/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.packets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public final class WidgetPackets
{
    private WidgetPackets()
    {
    }

    public static void widgetAction(Widget widget, String action)
    {
        Static.getClient().act("WidgetPackets.widgetAction(" + widget + ", " + action + ")");
    }
}
