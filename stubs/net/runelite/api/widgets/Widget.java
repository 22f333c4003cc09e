/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api.widgets;

import net.unethicalite.client.Static;

public class Widget
{
    private final int id;
    private final String text;
    private final String[] actions;

    public Widget(int group, int child, String text, String... actions)
    {
        this.id = group << 16 | child;
        this.text = text;
        this.actions = actions;
    }

    /**
     * @return the packed id: the group in the high 16 bits, the child in the low ones
     */
    public int getId()
    {
        return id;
    }

    public String getText()
    {
        return text;
    }

    public String[] getActions()
    {
        return actions;
    }

    public void interact(String action)
    {
        // Only recorded here; the client sends the click to the game.
        Static.getClient().act(this + ".interact(" + action + ")");
    }

    public void interact(int identifier, int opcode, int param0, int param1)
    {
        Static.getClient().act(this + ".interact(" + identifier + ", " + opcode + ", " + param0 + ", " + param1 + ")");
    }

    @Override
    public String toString()
    {
        return "Widget " + (id >>> 16) + "." + (id & 0xFFFF) + (text.isEmpty() ? "" : " \"" + text + "\"");
    }
}
