/*
 * Runs one scenario from the command line. The file named by the only argument is read onto a new
 * QuesterHost, which sets the client state and config line by line. The plug-in is then started
 * and left to run passes, then given the scenario's events in file order. Each overlay is rendered
 * and its lines printed before the plug-in is stopped. Posting the events only after the wait lets
 * their handlers see the state the passes left.
 */
package gg.normetro.example;

import gg.normetro.client.plugins.fw.Task;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.runelite.client.ui.overlay.OverlayPanel;

/**
 * Starts SquireQuester on the stand-in client with the game state of a scenario file, and prints what it does.
 */
public final class QuesterExample
{
    private QuesterExample()
    {
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length != 1)
        {
            System.err.println("usage: QuesterExample <scenario file>");
            // Exit status 2 marks wrong usage, and 1 marks a file that cannot be read or parsed.
            System.exit(2);
        }
        QuesterHost host = new QuesterHost();
        Scenario scenario;
        try
        {
            scenario = Scenario.read(host, Files.readAllLines(Path.of(args[0])));
        }
        catch (IOException | IllegalArgumentException e)
        {
            System.err.println(args[0] + ": " + e.getMessage());
            System.exit(1);
            // Never reached after exit; it lets the compiler see scenario as assigned below.
            return;
        }
        host.start();
        // the first pass runs at once, the next one a tick later: half a tick short of the last, as many passes as ticks
        Thread.sleep(scenario.getTicks() * Task.TICK_MILLIS - Task.TICK_MILLIS / 2);
        for (Object event : scenario.getEvents())
        {
            System.out.println("event: " + event.getClass().getSimpleName());
            host.getEventBus().post(event);
        }
        // A 1x1 image only gives render a surface; the printed text comes from each overlay's
        // getShown.
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        for (OverlayPanel overlay : host.getOverlayManager().getOverlays())
        {
            overlay.render(graphics);
            overlay.getShown().forEach(line -> System.out.println("overlay: " + line));
        }
        host.stop();
    }
}
