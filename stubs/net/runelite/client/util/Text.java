/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.util;

import java.util.regex.Pattern;

public final class Text
{
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    private Text()
    {
    }

    /**
     * Removes the markup tags, such as <col=ff0000> or <br>, from a text.
     */
    public static String removeTags(String text)
    {
        return TAG.matcher(text).replaceAll("");
    }
}
