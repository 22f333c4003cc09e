/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api;

public enum DialogOption
{
    NPC_CONTINUE,
    PLAYER_CONTINUE,
    PLAIN_CONTINUE,
    PLAIN_CONTINUE_TWO,
    CHAT_OPTION_ONE,
    CHAT_OPTION_TWO,
    CHAT_OPTION_THREE,
    CHAT_OPTION_FOUR,
    QUEST
}
