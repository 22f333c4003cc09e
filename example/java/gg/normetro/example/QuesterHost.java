/*
 * Builds the objects the plug-in expects from its host and wires them the way the client would.
 * The client is set for static lookup and also bound for injection, together with the config
 * manager, event bus and overlay manager. As a result the plug-in, its tasks and the caller all
 * share one instance of each. start and stop go through PluginManager, which runs the plug-in's
 * start-up and shut-down.
 */
package gg.normetro.example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.quest.SquireQuester;

import net.runelite.api.Client;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

/**
 * The host's part, done on the stand-in client: loads SquireQuester as the client does, starts and stops it.
 */
public class QuesterHost
{
    private final Client client = new Client();
    private final ConfigManager configManager = new ConfigManager();
    private final EventBus eventBus = new EventBus();
    private final OverlayManager overlayManager = new OverlayManager();
    private final PluginManager pluginManager = new PluginManager();
    private final SquireQuester plugin = new SquireQuester();

    public QuesterHost()
    {
        Static.setClient(client);
        Injector injector = Guice.createInjector(binder ->
        {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        });
        // Passing the plug-in as a module adds its own bindings, such as its TaskManager. Binding
        // it as an instance injects its fields, so its injector field holds this child injector.
        injector.createChildInjector(binder -> binder.bind(SquireQuester.class).toInstance(plugin), plugin);
        // Only the constructor registers the plug-in, so after stop it gets no events even if
        // started again.
        eventBus.register(plugin);
    }

    public void start() throws Exception
    {
        pluginManager.startPlugin(plugin);
    }

    public void stop() throws Exception
    {
        pluginManager.stopPlugin(plugin);
        eventBus.unregister(plugin);
    }

    public Client getClient()
    {
        return client;
    }

    public ConfigManager getConfigManager()
    {
        return configManager;
    }

    public EventBus getEventBus()
    {
        return eventBus;
    }

    public OverlayManager getOverlayManager()
    {
        return overlayManager;
    }

    public SquireQuester getPlugin()
    {
        return plugin;
    }
}
