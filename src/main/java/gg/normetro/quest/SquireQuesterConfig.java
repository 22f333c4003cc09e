/*
 * Declares the plug-in's settings: the quest to do, plus two flags for a bond upgrade and an
 * ironman account.
 */
package gg.normetro.quest;

import app.quest.cooksassistant.Quest2;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

/**
 * Scenario reads this group name to store its config lines, such as 'config quest
 * COOKS_ASSISTANT'.
 */
@ConfigGroup("squirequester")
public interface SquireQuesterConfig extends Config
{
    @ConfigItem(keyName = "quest", name = "Quest", description = "The quest to complete")
    default Quest2 quest()
    {
        // Returned when no quest was stored, so a scenario without a config quest line gets
        // Tutorial Island.
        return Quest2.TUTORIAL_ISLAND;
    }

    @ConfigItem(keyName = "bond", name = "Bond", description = "Upgrade to members with a bond")
    default boolean bond()
    {
        return false;
    }

    @ConfigItem(keyName = "ironman", name = "Ironman", description = "The account is an ironman")
    default boolean ironman()
    {
        return false;
    }
}
