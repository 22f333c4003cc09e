/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

public enum Quest
{
    BELOW_ICE_MOUNTAIN(3177);

    private final int id;

    Quest(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
