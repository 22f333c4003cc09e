/*
 * Turns scenario lines into client state, config values and queued events. read strips comments
 * and blank lines, splits each line on whitespace and hands the words to apply, whose first word
 * picks the kind. State and config kinds change the host's client or config manager at once, so a
 * line can rely on earlier ones; interacting, for example, needs an npc line before it. Event
 * kinds only build the event and add it to the list. ticks sets how long the caller lets the
 * plug-in run.
 */
package gg.normetro.example;

import gg.normetro.quest.SquireQuesterConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Projectile;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.ConfigButtonClicked;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.events.WidgetLoaded;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigGroup;
import net.unethicalite.api.Lookup;
import net.unethicalite.api.events.MenuActionProcessed;

/**
 * A scenario file read onto a host: one fact a line, '#' starts a comment. The game state and the config are set as
 * the lines are read; the events are kept to be posted after the ticks.
 */
public class Scenario
{
    /**
     * Events are kept in file order, and the list is returned as it stands, so callers post from
     * or change this same list.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Stays 1 when no ticks line is given; a later ticks line replaces an earlier one.
     */
    private int ticks = 1;

    public static Scenario read(QuesterHost host, List<String> lines)
    {
        Scenario scenario = new Scenario();
        for (int i = 0; i < lines.size(); i++)
        {
            // Everything from the first '#' to the end of the line is dropped, so no value can
            // hold '#'.
            String line = lines.get(i).replaceFirst("#.*", "").trim();
            if (line.isEmpty())
            {
                continue;
            }
            try
            {
                // Splitting the trimmed line on runs of whitespace gives no empty words, so
                // words[0] is always the kind.
                scenario.apply(host, line.split("\\s+"));
            }
            catch (RuntimeException e)
            {
                throw new IllegalArgumentException("line " + (i + 1) + ": cannot read '" + line + "': " + e.getMessage(), e);
            }
        }
        return scenario;
    }

    private void apply(QuesterHost host, String[] words)
    {
        Client client = host.getClient();
        switch (words[0])
        {
            case "config":
                // The group comes from the config interface's annotation, so values land where the
                // plug-in's config reads them.
                String group = SquireQuesterConfig.class.getAnnotation(ConfigGroup.class).value();
                host.getConfigManager().setConfiguration(group, words[1], rest(words, 2));
                break;
            case "varp":
                client.setVarp(number(words[1]), number(words[2]));
                break;
            case "varbit":
                client.setVarbit(number(words[1]), number(words[2]));
                break;
            case "player":
                client.setLocalPlayer(new Player("Player", point(words, 1)));
                break;
            case "inventory":
                client.getInventory().add(item(words));
                break;
            case "equipment":
                client.getEquipment().add(item(words));
                break;
            case "bank":
                client.getBank().add(item(words));
                break;
            case "npc":
                // Layout is id, then x y plane, then an optional name made of all remaining words.
                // 'npc 3651 2991 3380 0' gives an npc with no name at (2991, 3380, 0).
                client.getNpcs().add(new NPC(number(words[1]), name(words, 5), point(words, 2)));
                break;
            case "object":
                client.getObjects().add(new TileObject(number(words[1]), name(words, 5), point(words, 2)));
                break;
            case "grounditem":
                client.getGroundItems().add(new TileItem(number(words[1]), name(words, 5), point(words, 2)));
                break;
            case "widget":
                client.addWidget(new Widget(number(words[1]), number(words[2]), text(words, 3)));
                break;
            case "child":
                // 'child 201 1 1' builds Widget(201, 1, "") and passes the fourth word, 1, as
                // addWidgetChild's first argument; the text starts at the fifth word.
                client.addWidgetChild(number(words[3]), new Widget(number(words[1]), number(words[2]), text(words, 4)));
                break;
            case "animation":
                client.setAnimation(number(words[1]));
                break;
            case "interacting":
                // Needs an earlier npc line with that id; the first such npc is used.
                NPC npc = Lookup.first(client.getNpcs(), Lookup.byId(NPC::getId, number(words[1])));
                if (npc == null)
                {
                    throw new IllegalArgumentException("no npc " + words[1]);
                }
                client.setInteracting(npc);
                break;
            case "intstack":
                // Only the first slot of the int stack is set.
                client.getIntStack()[0] = number(words[1]);
                break;
            case "autocasting":
            case "homecooldown":
            case "moving":
                // The kind word itself is stored as the player state.
                client.getPlayerStates().add(words[0]);
                break;
            case "dialog":
                client.setDialog(oneOf(words[1], "continue", "options"));
                break;
            case "open":
                client.getOpenInterfaces().add(oneOf(words[1], "bank", "shop", "trade", "trade2", "production", "input"));
                break;
            case "hint":
                WorldPoint hint = point(words, 1);
                client.setHintArrowPoint(hint);
                // The hint arrow npc is the first earlier npc standing exactly on the point, or
                // null when none does; the point is set either way.
                client.setHintArrowNpc(Lookup.first(client.getNpcs(), n -> n.getWorldLocation().equals(hint)));
                break;
            case "chat":
                events.add(new ChatMessage(rest(words, 1)));
                break;
            case "widgetloaded":
                events.add(new WidgetLoaded(number(words[1])));
                break;
            case "button":
                // A split line has no empty words, so the word made of two double quotes stands
                // for an empty first value.
                events.add(new ConfigButtonClicked(words[1].equals("\"\"") ? "" : words[1], words[2]));
                break;
            case "menu":
                events.add(new MenuActionProcessed(words[1], rest(words, 2)));
                break;
            case "projectile":
                events.add(new ProjectileSpawned(new Projectile(number(words[1]))));
                break;
            case "graphics":
                // Reads an id, then a world point that is turned into a local point.
                events.add(new GraphicsObjectCreated(new GraphicsObject(number(words[1]), LocalPoint.fromWorld(point(words, 2)))));
                break;
            case "ticks":
                ticks = number(words[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown line kind");
        }
    }

    private static int number(String word)
    {
        return Integer.parseInt(word);
    }

    private static WorldPoint point(String[] words, int from)
    {
        return new WorldPoint(number(words[from]), number(words[from + 1]), number(words[from + 2]));
    }

    private static Item item(String[] words)
    {
        // The id is the second word, an optional quantity the third (default 1), and a name runs
        // from the fourth word on. 'inventory 995 30' gives Item(995, null, 30), and 'inventory
        // 1927' gives Item(1927, null, 1).
        return new Item(number(words[1]), name(words, 3), words.length > 2 ? number(words[2]) : 1);
    }

    private static String name(String[] words, int from)
    {
        // Null when absent, where text gives an empty string instead.
        return words.length > from ? rest(words, from) : null;
    }

    private static String text(String[] words, int from)
    {
        return words.length > from ? rest(words, from) : "";
    }

    private static String rest(String[] words, int from)
    {
        // Throws when no word is left at from, so a required value can never be silently empty.
        if (words.length <= from)
        {
            throw new IllegalArgumentException("a value is missing");
        }
        // Joins with single spaces, so runs of spaces inside a value become one.
        return String.join(" ", Arrays.copyOfRange(words, from, words.length));
    }

    private static String oneOf(String word, String... allowed)
    {
        // The match is exact and case-sensitive.
        if (!Arrays.asList(allowed).contains(word))
        {
            throw new IllegalArgumentException("expected one of " + Arrays.toString(allowed));
        }
        return word;
    }

    public List<Object> getEvents()
    {
        return events;
    }

    public int getTicks()
    {
        return ticks;
    }
}
