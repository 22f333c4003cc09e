/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
    private static final int LINE_HEIGHT = 16;

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension();

    public List<LayoutableRenderableEntity> getChildren()
    {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize)
    {
        this.preferredSize = preferredSize;
    }

    /**
     * Lays the lines out one under another; the stand-in renderer draws nothing.
     */
    public Dimension render(Graphics2D graphics)
    {
        // The height is 16 per line, or the preferred height if that is larger, so three lines
        // give 48; the client measures real text instead.
        return new Dimension(preferredSize.width, Math.max(preferredSize.height, children.size() * LINE_HEIGHT));
    }
}
