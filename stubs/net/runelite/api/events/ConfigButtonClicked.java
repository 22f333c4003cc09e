/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api.events;

public class ConfigButtonClicked
{
    private final String group;
    private final String key;

    public ConfigButtonClicked(String group, String key)
    {
        this.group = group;
        this.key = key;
    }

    public String getGroup()
    {
        return group;
    }

    public String getKey()
    {
        return key;
    }
}
