/*
 * Runs the quest plug-in's jobs as the example does. Each test builds a fresh QuesterHost, reads
 * scenario lines onto it from the example files or inline strings, and starts the plug-in so its
 * loop runs passes. It then polls the client's recorded actions or the manager's current task
 * until the expected one appears. Timing comes from the real task loop, so tests wait with await
 * rather than counting passes, and the host is stopped after every test.
 */
package gg.normetro.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.runelite.client.ui.overlay.OverlayPanel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The jobs, each run as the example runs it: the plug-in loaded on the stand-in client, a scenario's state, passes.
 */
class QuesterJobsTest
{
    private QuesterHost host;

    @AfterEach
    void stop() throws Exception
    {
        // Tests that stop the host themselves clear this field so it is not stopped twice.
        if (host != null)
        {
            host.stop();
        }
    }

    private Scenario start(List<String> lines) throws Exception
    {
        host = new QuesterHost();
        // Read before start so the first pass already sees the scenario's state and config.
        Scenario scenario = Scenario.read(host, lines);
        host.start();
        return scenario;
    }

    private Scenario startExample(String name) throws Exception
    {
        // The path is relative to the working directory, which must hold example/scenarios.
        return start(Files.readAllLines(Path.of("example/scenarios", name)));
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException
    {
        // Polls every 20 ms and fails the test after 10 seconds without the condition holding.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean())
        {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private void awaitAction(String action) throws InterruptedException
    {
        // A prefix match, so a row can give only the start of an action, such as 'Widget
        // 164.40.interact('.
        await(action, () -> host.getClient().getActions().stream().anyMatch(a -> a.startsWith(action)));
    }

    private List<String> renderOverlay()
    {
        // Only the first overlay is rendered; the plug-in adds exactly one, as the first test
        // checks.
        OverlayPanel overlay = host.getOverlayManager().getOverlays().get(0);
        overlay.render(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
        return overlay.getShown();
    }

    @Test
    void startRunsPassesOfAllTasksAndStopEndsThemAndRemovesTheOverlay() throws Exception
    {
        start(List.of("config quest COOKS_ASSISTANT"));
        assertEquals(18, host.getPlugin().getManager().getTasks().size());
        assertEquals(1, host.getOverlayManager().getOverlays().size());
        // At least two recorded actions show the loop ran passes on its own.
        await("two passes", () -> host.getClient().getActions().size() >= 2);

        // Cleared first so the after-each step does not stop this host a second time.
        QuesterHost stopped = host;
        host = null;
        stopped.stop();
        int actions = stopped.getClient().getActions().size();
        // 900 ms is a tick and a half, long enough for another pass to start if the loop were
        // still running.
        Thread.sleep(900);
        assertEquals(actions, stopped.getClient().getActions().size());
        assertTrue(stopped.getOverlayManager().getOverlays().isEmpty());
    }

    @Test
    void overlayShowsTheTaskThatActed() throws Exception
    {
        startExample("tutorial-island.txt");
        await("a task to act", () -> host.getPlugin().getManager().getCurrentTask() != null);
        List<String> shown = renderOverlay();
        // Expects the last shown line to be the acting task's name after a 'null | ' part.
        assertEquals("null | Completing Tutorial Island", shown.get(shown.size() - 1));
    }

    /**
     * Each row gives an example scenario file, the start of an action its passes record, and the
     * name the current task must then show.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
            "tutorial-island.txt;Widget 164.40.interact(;Completing Tutorial Island",
            "cooks-assistant.txt;Walker.walkTo(3206, 3215, 0);Completing Cooks Assistant",
            "restless-ghost.txt;Walker.walkTo(3244, 3206, 0);Completing Restless Ghost",
            "rune-mysteries.txt;Walker.walkTo(3209, 3223, 1);Completing Rune Mysteries",
            "sheep-shearer.txt;Walker.walkTo(3200, 3264, 0);Completing Sheep Shearer",
            "misthalin-mystery.txt;Walker.walkTo(3238, 3155, 0);Completing Misthalin Mystery",
            "prince-ali-rescue.txt;Walker.walkTo(3208, 3218, 2);Completing Prince Ali Rescue",
            "x-marks-the-spot.txt;Walker.walkTo(3216, 3411, 1);Completing X Marks The Spot",
            "pirates-treasure.txt;Walker.walkTo(3216, 3411, 1);Completing Pirates Treasure",
            "romeo-and-juliet.txt;Walker.walkTo(3276, 3372, 0);Completing Romeo And Juliet",
            "imp-catcher.txt;Walker.walkTo(3185, 3436, 0);Completing Imp Catcher",
            "witchs-potion.txt;Walker.walkTo(2966, 3205, 0);Completing Witchs Potion",
            "client-of-kourend.txt;Walker.walkTo(3232, 3296, 0);Completing Client Of Kourend",
            "dwarf-cannon.txt;Walker.walkTo(2567, 3458, 0);Completing Dwarf Cannon",
            "natural-history-quiz.txt;Walker.walkTo(1759, 4955, 0);Completing Natural History Quiz",
            "below-ice-mountain.txt;Walker.walkTo(3222, 3219, 0);Starting Quest",
            "upgrade-members.txt;Item 13192 null x1.interact(null);Upgrading to members",
    })
    void theChosenTaskActsOnItsStage(String scenario, String action, String task) throws Exception
    {
        startExample(scenario);
        awaitAction(action);
        // Waits for the action first, then the name, since currentTask is set only after the
        // acting task's run returns.
        await(task, () -> task.equals(host.getPlugin().getManager().getCurrentTask()));
    }

    /**
     * Each row gives scenario lines joined with '|', an action prefix that must appear, and an
     * optional prefix that must not appear once the first has been recorded twice. A row ending in
     * ';' leaves the last column empty, which CsvSource passes as null.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
            "config quest COOKS_ASSISTANT|varp 29 1|inventory 1927|inventory 1933|inventory 1944|dialog continue;"
                    + "Dialog.invokeDialog[PLAYER_CONTINUE,;",
            "config quest DWARF_CANNON|varp 0 10|player 2914 3227 0|npc 8763 2915 3227 0|inventory 995 30|dialog continue;"
                    + "Dialog.invokeDialog[NPC_CONTINUE, CHAT_OPTION_ONE, PLAYER_CONTINUE];",
            "config quest DWARF_CANNON|varp 0 10|player 3000 3350 0;Walker.walkTo(3013, 3354, 0);Walker.walkTo(2915, 3227, 0)",
            "config quest PIRATES_TREASURE|varp 71 3|player 2990 3380 0|npc 3651 2991 3380 0|interacting 3651;"
                    + "Walker.walkTo(2994, 3370, 0);",
            "config quest IMP_CATCHER|varp 160 0|player 2630 3216 0|inventory 558 50|child 201 1 1;Widget 201.1.interact(;",
            "config quest IMP_CATCHER|varp 160 0|player 2630 3216 0|inventory 558 50|child 201 1 1|autocasting;"
                    + "Walker.walkTo(2627, 3216, 0);Widget 201.1.interact(",
            "config quest COOKS_ASSISTANT|varp 29 1|player 3208 3214 0|inventory 1931|inventory 1927;"
                    + "Walker.walkTo(3161, 3292, 0);Shop.buyOne(1925)",
            "config quest PIRATES_TREASURE|varp 71 0|player 3053 3252 0|inventory 952|npc 3643 3053 3253 0|dialog continue;"
                    + "Dialog.invokeDialog[NPC_CONTINUE, CHAT_OPTION_ONE,;NPC 3643",
            "config quest IMP_CATCHER|varp 160 1|player 3104 3162 2|inventory 1470|inventory 1472|inventory 1474|inventory 1476"
                    + "|npc 7746 3104 3163 2|dialog continue;Dialog.invokeDialog[PLAYER_CONTINUE, NPC_CONTINUE,;NPC 7746",
            "config quest MISTHALIN_MYSTERY|varbit 3468 0|player 3238 3154 0|npc 7623 3238 3155 0|dialog continue;"
                    + "Dialog.invokeDialog[NPC_CONTINUE, CHAT_OPTION_ONE,;NPC 7623",
    })
    void aStageActsOnTheStateItIsIn(String lines, String action, String notAfterTwoPasses) throws Exception
    {
        start(List.of(lines.split("\\|")));
        awaitAction(action);
        // For example, the Dwarf Cannon row with 'player 3000 3350 0' must walk to (3013, 3354, 0)
        // twice without ever walking to (2915, 3227, 0).
        if (notAfterTwoPasses != null)
        {
            // Two matching actions mean at least two passes took this branch; only then is the
            // absence of the other action meaningful.
            await("a second pass", () -> host.getClient().getActions().stream().filter(a -> a.startsWith(action)).count() >= 2);
            assertFalse(host.getClient().getActions().stream().anyMatch(a -> a.startsWith(notAfterTwoPasses)));
        }
    }

    /**
     * Each row gives scenario lines and the name of a task that must report acting when run once
     * by hand.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
            "config quest PRINCE_ALI_RESCUE|varp 273 50|player 3300 3200 0;Completing Prince Ali Rescue",
            "config quest MISTHALIN_MYSTERY|varbit 3468 10|player 3238 3150 0;Completing Misthalin Mystery",
            "config bond true|varp 281 1000|varp 1780 0;Upgrading to members",
    })
    void aStageWhoseTargetIsNotInSightStillActs(String lines, String name) throws Exception
    {
        start(List.of(lines.split("\\|")));
        // the trade partner that the upgrade waits for is not nearby
        host.getPlugin().setTask("Bob");
        // Finds the task by its TaskDesc name and runs it on the test thread, alongside the loop's
        // passes.
        Task task = host.getPlugin().getManager().getTasks().stream()
                .filter(t -> t.getClass().getAnnotation(TaskDesc.class).name().equals(name)).findFirst().orElseThrow();
        // True means the task acted even without its target nearby.
        assertTrue(task.run());
    }

    @Test
    void quizWidgetGetsItsAnswerClicked() throws Exception
    {
        Scenario scenario = startExample("natural-history-quiz.txt");
        // The event bus calls handlers during post, so the quiz click is recorded before the
        // assertion below.
        scenario.getEvents().forEach(host.getEventBus()::post);
        // Expects the click on widget 533.30, whose text is Sunlight.
        assertTrue(host.getClient().getActions().contains("WidgetPackets.widgetAction(Widget 533.30 \"Sunlight\", null)"));
    }

    @Test
    void eventHandlersRun() throws Exception
    {
        startExample("events.txt");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer so the handlers' prints can be checked, and it
        // is restored in finally even if a post throws.
        System.setOut(new PrintStream(printed, true));
        try
        {
            // These lines only add events, so reading them onto the running host changes no state.
            Scenario.read(host, List.of("chat Welcome", "button other reset", "menu Walk-here Lumbridge", "graphics 483 1622 4834 0"))
                    .getEvents().forEach(host.getEventBus()::post);
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("MenuActionProcessed(option=Walk-here, target=Lumbridge)"));
        assertTrue(printed.toString().contains("NORTH"));
        // After these events the plug-in reports itself inactive, and the button line left no
        // value at group 'other', key 'reset'.
        assertFalse(host.getPlugin().isActive());
        assertNull(host.getConfigManager().getConfiguration("other", "reset"));
    }

    @Test
    void withNoQuestChosenTutorialIslandActs() throws Exception
    {
        // There is no config line, so the config returns its default quest, TUTORIAL_ISLAND.
        start(List.of("varp 281 3", "widget 164 40"));
        await("tutorial island", () -> "Completing Tutorial Island".equals(host.getPlugin().getManager().getCurrentTask()));
    }

    @Test
    void anUnreadableScenarioLineIsReportedWithItsNumber()
    {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> Scenario.read(new QuesterHost(), List.of("# comment", "varp x 1")));
        assertTrue(e.getMessage().startsWith("line 2: cannot read 'varp x 1'"), e.getMessage());
    }
}
