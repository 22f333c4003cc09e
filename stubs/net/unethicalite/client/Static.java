/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.client;

import net.runelite.api.Client;

/**
 * The client that the static API reads its state from.
 */
public final class Static
{
    private static volatile Client client = new Client();

    private Static()
    {
    }

    public static Client getClient()
    {
        return client;
    }

    public static void setClient(Client client)
    {
        Static.client = client;
    }
}
