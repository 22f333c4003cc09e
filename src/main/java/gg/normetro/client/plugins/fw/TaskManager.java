/*
 * Keeps the ordered task list that SquirePlugin fills and its loop drives, and records which task
 * acted last for readers on other threads.
 */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds a plug-in's tasks in order and runs them, one pass at a time.
 */
public class TaskManager
{
    private static final Logger log = LoggerFactory.getLogger(TaskManager.class);

    private final List<Task> tasks = new ArrayList<>();

    /**
     * Written by the loop thread and read by others, hence volatile.
     */
    private volatile String currentTask;

    public List<Task> getTasks()
    {
        return tasks;
    }

    /**
     * Runs the tasks in order until one acts; that task's name becomes the current task, or null when none acted.
     * An exception ends this pass only.
     */
    public void runPass()
    {
        try
        {
            for (Task task : tasks)
            {
                if (task.run())
                {
                    currentTask = task.getClass().getAnnotation(TaskDesc.class).name();
                    return;
                }
            }
            currentTask = null;
        }
        catch (RuntimeException e)
        {
            // After a failed pass, currentTask keeps the value set by the last pass that ended
            // normally.
            log.warn("Task pass failed", e);
        }
    }

    public String getCurrentTask()
    {
        return currentTask;
    }
}
