/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

public class Projectile
{
    private final int id;

    public Projectile(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
