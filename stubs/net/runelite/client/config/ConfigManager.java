/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the configuration as text under group and key, and hands out config interfaces that read it.
 */
public class ConfigManager
{
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void setConfiguration(String group, String key, Object value)
    {
        values.put(group + "." + key, String.valueOf(value));
    }

    public String getConfiguration(String group, String key)
    {
        return values.get(group + "." + key);
    }

    /**
     * @return the config interface: each item answers the value set under its group and key, else its default
     */
    @SuppressWarnings("unchecked")
    public <T extends Config> T getConfig(Class<T> type)
    {
        String group = type.getAnnotation(ConfigGroup.class).value();
        InvocationHandler handler = (proxy, method, args) ->
        {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            String value = item == null ? null : getConfiguration(group, item.keyName());
            if (value != null)
            {
                Object parsed = parse(method, value);
                if (parsed != null)
                {
                    return parsed;
                }
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parse(Method method, String value)
    {
        // Converts only booleans and enums; the client's manager also converts numbers and other
        // types, where this returns the raw text.
        Class<?> type = method.getReturnType();
        if (type == boolean.class)
        {
            return Boolean.parseBoolean(value);
        }
        if (type.isEnum())
        {
            try
            {
                return Enum.valueOf((Class<Enum>) type, value);
            }
            catch (IllegalArgumentException e)
            {
                return null;
            }
        }
        return value;
    }
}
