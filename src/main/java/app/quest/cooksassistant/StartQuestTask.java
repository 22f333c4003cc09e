/*
 * Checks that the configured quest is BELOW_ICE_MOUNTAIN and, if so, prints the progress value
 * from a client script and returns true. For any other quest it returns false. The zero-progress
 * branch is empty, so progress does not affect the result, and the script runs a second time to
 * produce the printed value.
 */
package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import net.runelite.api.Client;
import net.runelite.api.Quest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Starting Quest")
public class StartQuestTask extends Task
{

    private final Client client;
    private final SquireQuesterConfig config;
    private static final Logger log = LoggerFactory.getLogger(StartQuestTask.class);

    @Inject
    public StartQuestTask(Client client, SquireQuesterConfig config)
    {
        this.client = client;
        this.config = config;
    }

    public boolean run()
    {
        if (notSame(this.config.quest(), Quest2.BELOW_ICE_MOUNTAIN))
        {
            return intConstants[0] != 0;
        }
        // The progress result is evaluated here but has no effect.
        if (isZero(this.runScriptValue(Quest.BELOW_ICE_MOUNTAIN.getId())))
        {

        }
        System.out.println("Progress: " + this.runScriptValue(Quest.BELOW_ICE_MOUNTAIN.getId()));
        return intConstants[1] != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean notSame(Object first, Object second) {
        return first != second;
    }

    // Runs a client script with the quest id and reads the result from the int stack
    private int runScriptValue(int questId)
    {
        // The script id comes from intConstants[3], and the result is read from slot 0 of the int
        // stack.
        this.client.runScript(intConstants[3], questId);
        return this.client.getIntStack()[intConstants[0]];
    }

    private static int[] intConstants;
    private static void initIntConstants()
    {
        intConstants = new int[4];
        // This evaluates to 0: the left side is 181 XOR 185, which is 12, and the right side is
        // the complement of 12.
        intConstants[0] = (95 + 53 - 55 + 88 ^ 127 + 22 - -26 + 10) & (6 ^ 0x48 ^ (0xcc ^ 0x8e) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = -(~0xe1c & 0x1e5d) & (~0x4006 & 0x5ffe);
    }
    static {
        initIntConstants();
    }
}
