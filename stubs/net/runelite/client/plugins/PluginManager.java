/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.plugins;

/**
 * Starts and stops the plug-ins the client has loaded.
 */
public class PluginManager
{
    public void startPlugin(Plugin plugin) throws Exception
    {
        plugin.startUp();
    }

    public void stopPlugin(Plugin plugin) throws Exception
    {
        plugin.shutDown();
    }
}
