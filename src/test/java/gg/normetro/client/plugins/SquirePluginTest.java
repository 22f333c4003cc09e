/*
 * Tests the task framework with three small tasks that log each run and each event. A TaskManager
 * used directly checks pass order, the current task and failure handling. A TestPlugin started
 * through PluginManager checks that start-up injects the shared manager and that only registered
 * tasks get events, and only until stop.
 */
package gg.normetro.client.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.inject.Guice;
import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginManager;
import org.junit.jupiter.api.Test;

/**
 * The rules the task framework's jobs rest on: passes, the current task, failures, events.
 */
class SquirePluginTest
{
    /**
     * Static so task instances made by the injector all write to one list; each check clears it
     * first.
     */
    static final List<String> log = new ArrayList<>();

    @TaskDesc(name = "Idle")
    static class Idle extends Task
    {
        @Override
        public boolean run()
        {
            log.add("Idle");
            return false;
        }
    }

    @TaskDesc(name = "Acting", register = true)
    static class Acting extends Task
    {
        @Inject
        TaskManager manager;

        /**
         * Makes the next run throw once, then resets itself.
         */
        boolean failNext;

        @Override
        public boolean run()
        {
            log.add("Acting");
            if (failNext)
            {
                failNext = false;
                throw new IllegalStateException("failed on purpose");
            }
            return true;
        }

        @Subscribe
        public void onEvent(String event)
        {
            log.add("Acting got " + event);
        }
    }

    /**
     * Has a handler but is not registered, so the plug-in never puts it on the bus.
     */
    @TaskDesc(name = "Last")
    static class Last extends Task
    {
        @Override
        public boolean run()
        {
            log.add("Last");
            return true;
        }

        @Subscribe
        public void onEvent(String event)
        {
            log.add("Last got " + event);
        }
    }

    static class TestPlugin extends SquirePlugin
    {
        @Override
        protected Class<?>[] tasks()
        {
            // The order matters: Acting is index 1, which the start-up test casts.
            return new Class<?>[]{Idle.class, Acting.class, Last.class};
        }
    }

    @Test
    void aPassStopsAtTheFirstTaskThatActsAndNamesIt()
    {
        TaskManager manager = new TaskManager();
        manager.getTasks().addAll(List.of(new Idle(), new Acting(), new Last()));
        log.clear();
        manager.runPass();
        assertEquals(List.of("Idle", "Acting"), log);
        assertEquals("Acting", manager.getCurrentTask());

        // Removing index 1 twice takes Acting and then Last, leaving only Idle, so no task acts
        // and the current task goes back to null.
        manager.getTasks().remove(1);
        manager.getTasks().remove(1);
        manager.runPass();
        assertNull(manager.getCurrentTask());
    }

    @Test
    void aTaskExceptionEndsThatPassOnly()
    {
        TaskManager manager = new TaskManager();
        Acting acting = new Acting();
        acting.failNext = true;
        manager.getTasks().addAll(List.of(acting, new Last()));
        log.clear();
        manager.runPass();
        // The exception ends the pass before Last runs and leaves the current task at its starting
        // null.
        assertEquals(List.of("Acting"), log);
        assertNull(manager.getCurrentTask());
        manager.runPass();
        assertEquals("Acting", manager.getCurrentTask());
    }

    @Test
    void startCreatesTheTasksSharingTheManagerAndOnlyRegisteredOnesGetEventsUntilStop() throws Exception
    {
        EventBus eventBus = new EventBus();
        TestPlugin plugin = new TestPlugin();
        // The plug-in is also a module, so its TaskManager binding is in the child injector the
        // tasks come from.
        Guice.createInjector(binder -> binder.bind(EventBus.class).toInstance(eventBus))
                .createChildInjector(binder -> binder.bind(TestPlugin.class).toInstance(plugin), plugin);
        PluginManager pluginManager = new PluginManager();
        pluginManager.startPlugin(plugin);
        pluginManager.stopPlugin(plugin);
        // After the first start and stop, the Acting task's injected manager is the plug-in's own.
        assertSame(plugin.getManager(), ((Acting) plugin.getManager().getTasks().get(1)).manager);

        log.clear();
        // The loop thread runs passes meanwhile and logs Idle and Acting, so the check below keeps
        // only event lines.
        pluginManager.startPlugin(plugin);
        eventBus.post("tick");
        pluginManager.stopPlugin(plugin);
        eventBus.post("after stop");
        // Only Acting got the event posted while running; nothing was logged after stop, and Last
        // got nothing.
        assertEquals(List.of("Acting got tick"), log.stream().filter(l -> l.contains(" got ")).toList());
    }
}
