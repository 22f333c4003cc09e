/*
 * Pairs each listed quest with its varbit id, read through getId; scenarios set one as 'varbit
 * 3468 0'.
 */
package app.quest.cooksassistant;

/**
 * The varbits that hold the progress of the quests.
 */
public enum QuestVarbit
{
    QUEST_MISTHALIN_MYSTERY(3468),
    QUEST_CLIENT_OF_KOUREND(5619),
    QUEST_X_MARKS_THE_SPOT(8063);

    private final int id;

    QuestVarbit(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
