/*
 * Read by reflection at runtime: TaskManager shows name as the current task, and SquirePlugin
 * registers the task on the event bus only when register is true.
 */
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a task: the name shown while it acts, and whether it receives events from the event bus.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
    String name();

    boolean register() default false;
}
