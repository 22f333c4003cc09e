/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public final class Keyboard
{
    private Keyboard()
    {
    }

    public static void type(String text)
    {
        Static.getClient().act("Keyboard.type(" + text + ")");
    }
}
