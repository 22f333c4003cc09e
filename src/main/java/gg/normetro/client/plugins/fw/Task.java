/*
 * A task does its work in run and waits in ticks of TICK_MILLIS through sleep and sleepWhile. Both
 * keep the thread's interrupt flag set when interrupted, which is how the plug-in loop learns to
 * stop.
 */
package gg.normetro.client.plugins.fw;

import java.util.function.BooleanSupplier;

/**
 * One step of a plug-in's work, run once a pass until a task acts.
 */
public abstract class Task
{
    public static final long TICK_MILLIS = 600;

    /**
     * @return true when the task acted, which ends the pass
     */
    public abstract boolean run();

    /**
     * Waits the given number of game ticks.
     */
    protected void sleep(int ticks)
    {
        try
        {
            Thread.sleep(ticks * TICK_MILLIS);
        }
        catch (InterruptedException e)
        {
            // Setting the flag again lets the plug-in loop see the interruption and end.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Waits while the condition holds, at most the given number of game ticks.
     */
    protected void sleepWhile(int ticks, BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + ticks * TICK_MILLIS;
        while (condition.getAsBoolean() && System.currentTimeMillis() < end && !Thread.currentThread().isInterrupted())
        {
            try
            {
                // Sleeps at most a tick and at least 1 ms between checks. For example,
                // sleepWhile(2, c) checks c about every 600 ms for up to 1200 ms, and returns at
                // once if c is already false.
                Thread.sleep(Math.min(TICK_MILLIS, Math.max(1, end - System.currentTimeMillis())));
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
        }
    }
}
