/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.magic;

public final class SpellBook
{
    private SpellBook()
    {
    }

    public enum Standard
    {
        HOME_TELEPORT,
        WIND_STRIKE
    }
}
