/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api.util;

public final class Text
{
    private Text()
    {
    }

    /**
     * Strips the tags from a name and turns its non-breaking spaces into plain ones.
     */
    public static String sanitize(String name)
    {
        return net.runelite.client.util.Text.removeTags(name).replace('\u00A0', ' ');
    }
}
