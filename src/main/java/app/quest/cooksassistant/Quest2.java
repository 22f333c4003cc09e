/*
 * The constant names are the values a scenario's 'config quest' line gives; with no choice the
 * config returns TUTORIAL_ISLAND.
 */
package app.quest.cooksassistant;

/**
 * The quests the plug-in can complete; the config's choice decides which task acts.
 */
public enum Quest2
{
    TUTORIAL_ISLAND,
    COOKS_ASSISTANT,
    RESTLESS_GHOST,
    RUNE_MYSTERIES,
    SHEEP_SHEARER,
    MISTHALIN_MYSTERY,
    PRINCE_ALI_RESCUE,
    X_MARKS_THE_SPOT,
    PIRATES_TREASURE,
    ROMEO_AND_JULIET,
    IMP_CATCHER,
    WITCHS_POTION,
    CLIENT_OF_KOUREND,
    DWARF_CANNON,
    NATURAL_HISTORY_QUIZ,
    BELOW_ICE_MOUNTAIN
}
