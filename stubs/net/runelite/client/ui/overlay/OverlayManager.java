/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.ui.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the overlays that the client draws.
 */
public class OverlayManager
{
    private final List<OverlayPanel> overlays = new CopyOnWriteArrayList<>();

    /**
     * Adds an overlay even if it is already held, while the client's manager refuses a duplicate.
     */
    public void add(OverlayPanel overlay)
    {
        overlays.add(overlay);
    }

    public void remove(OverlayPanel overlay)
    {
        overlays.remove(overlay);
    }

    public List<OverlayPanel> getOverlays()
    {
        return overlays;
    }
}
