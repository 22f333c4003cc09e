/*
 * Pairs each listed quest with its varp id, read through getId; a scenario's 'varp 273 50' sets
 * the Prince Ali Rescue entry to 50.
 */
package app.quest.cooksassistant;

/**
 * The varps that hold the progress of the quests.
 */
public enum QuestVarp
{
    QUEST_DWARF_CANNON(0),
    QUEST_RUNE_MYSTERIES(63),
    QUEST_WITCHS_POTION(67),
    QUEST_PIRATES_TREASURE(71),
    QUEST_THE_RESTLESS_GHOST(107),
    QUEST_ROMEO_AND_JULIET(144),
    QUEST_IMP_CATCHER(160),
    QUEST_SHEEP_SHEARER(179),
    QUEST_PRINCE_ALI_RESCUE(273);

    private final int id;

    QuestVarp(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
