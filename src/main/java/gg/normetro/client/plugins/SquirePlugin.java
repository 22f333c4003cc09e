/*
 * Runs a plug-in's work as an ordered list of tasks. Start-up creates each class from tasks()
 * through the plug-in's injector, puts those marked for it on the event bus and fills the shared
 * TaskManager. It then calls onStart and starts a daemon thread that runs one pass and sleeps a
 * tick, until interrupted. Shut-down interrupts that thread, waits for it, takes the tasks off the
 * bus and calls onStop.
 */
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

/**
 * A plug-in made of tasks: on start-up it creates them and runs one pass of them per game tick on a thread of its own.
 */
public abstract class SquirePlugin extends Plugin
{
    private final TaskManager manager = new TaskManager();

    @Inject
    private Injector injector;

    @Inject
    private EventBus eventBus;

    private Thread loop;

    protected abstract Class<?>[] tasks();

    protected void onStart()
    {
    }

    protected void onStop()
    {
    }

    public TaskManager getManager()
    {
        return manager;
    }

    @Override
    public void configure(Binder binder)
    {
        // Binds this plug-in's one manager, so tasks that inject TaskManager share it.
        binder.bind(TaskManager.class).toInstance(manager);
    }

    @Override
    protected void startUp() throws Exception
    {
        // Clearing lets a second start-up replace the tasks instead of adding a second set.
        manager.getTasks().clear();
        for (Class<?> type : tasks())
        {
            // Each class must extend Task and carry TaskDesc, or the cast or the annotation read
            // fails.
            Task task = (Task) injector.getInstance(type);
            if (type.getAnnotation(TaskDesc.class).register())
            {
                eventBus.register(task);
            }
            manager.getTasks().add(task);
        }
        onStart();
        loop = new Thread(() ->
        {
            // The first pass runs at once, and later passes start one pass's running time plus one
            // tick apart.
            while (!Thread.currentThread().isInterrupted())
            {
                manager.runPass();
                try
                {
                    Thread.sleep(Task.TICK_MILLIS);
                }
                catch (InterruptedException e)
                {
                    return;
                }
            }
        }, getClass().getSimpleName());
        loop.setDaemon(true);
        loop.start();
    }

    @Override
    protected void shutDown() throws Exception
    {
        loop.interrupt();
        // join waits for a pass in progress to end, so no task runs after the tasks leave the bus.
        loop.join();
        for (Task task : manager.getTasks())
        {
            if (task.getClass().getAnnotation(TaskDesc.class).register())
            {
                eventBus.unregister(task);
            }
        }
        onStop();
    }
}
