/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Vars
{
    private Vars()
    {
    }

    public static int getVarp(int id)
    {
        return Static.getClient().getVarpValue(id);
    }

    public static int getBit(int id)
    {
        return Static.getClient().getVarbitValue(id);
    }
}
