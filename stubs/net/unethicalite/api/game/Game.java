/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Game
{
    private Game()
    {
    }

    public static void logout()
    {
        Static.getClient().act("Game.logout()");
    }
}
