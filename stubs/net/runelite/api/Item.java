/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

import net.unethicalite.client.Static;

public class Item
{
    private final int id;
    private final String name;
    private final int quantity;

    public Item(int id, String name, int quantity)
    {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void interact(String action)
    {
        // Only recorded here; the client sends the action to the game.
        Static.getClient().act(this + ".interact(" + action + ")");
    }

    public void useOn(Item target)
    {
        Static.getClient().act(this + ".useOn(" + target + ")");
    }

    public void useOn(Locatable target)
    {
        Static.getClient().act(this + ".useOn(" + target + ")");
    }

    @Override
    public String toString()
    {
        return "Item " + id + " " + name + " x" + quantity;
    }
}
