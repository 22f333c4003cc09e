/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class Actor implements Locatable
{
    private final String name;
    private final WorldPoint location;
    private final int orientation;

    protected Actor(String name, WorldPoint location, int orientation)
    {
        this.name = name;
        this.location = location;
        this.orientation = orientation;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public int getOrientation()
    {
        return orientation;
    }

    public int getAnimation()
    {
        // Other actors always give -1 here, unlike the client.
        return this == Static.getClient().getLocalPlayer() ? Static.getClient().getAnimation() : -1;
    }

    public Actor getInteracting()
    {
        Client client = Static.getClient();
        if (this == client.getLocalPlayer())
        {
            return client.getInteracting();
        }
        return this == client.getInteracting() ? client.getLocalPlayer() : null;
    }

    public boolean isDead()
    {
        // Always false here, unlike the client for a dead actor.
        return false;
    }

    public void interact(String action)
    {
        Static.getClient().act(this + ".interact(" + action + ")");
    }
}
