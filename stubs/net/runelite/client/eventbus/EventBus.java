/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands each posted event to the @Subscribe methods, of what is registered, whose parameter type fits it.
 */
public class EventBus
{
    private static final Logger log = LoggerFactory.getLogger(EventBus.class);

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object subscriber)
    {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber)
    {
        subscribers.remove(subscriber);
    }

    public void post(Object event)
    {
        for (Object subscriber : subscribers)
        {
            for (Method method : subscriber.getClass().getDeclaredMethods())
            {
                // Any method whose parameter is a supertype of the event gets it, unlike the
                // client's bus, which delivers by the event's exact class.
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        method.setAccessible(true);
                        method.invoke(subscriber, event);
                    }
                    catch (InvocationTargetException e)
                    {
                        log.warn("Subscriber {} failed on {}", subscriber.getClass().getSimpleName(), event.getClass().getSimpleName(), e.getCause());
                    }
                    catch (IllegalAccessException e)
                    {
                        log.warn("Subscriber {} is not reachable", subscriber.getClass().getSimpleName(), e);
                    }
                }
            }
        }
    }
}
