/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.client.ui.overlay.components.PanelComponent;

/**
 * An overlay that draws a panel of lines; what a render drew stays readable until the next render.
 */
public abstract class OverlayPanel
{
    protected final PanelComponent panelComponent = new PanelComponent();
    private OverlayPosition position;
    private List<String> shown = List.of();

    /**
     * The position is stored but never read here, whereas the client places the overlay by it.
     */
    public void setPosition(OverlayPosition position)
    {
        this.position = position;
    }

    public Dimension render(Graphics2D graphics)
    {
        Dimension size = panelComponent.render(graphics);
        shown = panelComponent.getChildren().stream().map(Object::toString).collect(Collectors.toList());
        panelComponent.getChildren().clear();
        return size;
    }

    /**
     * @return the lines the last render drew
     */
    public List<String> getShown()
    {
        return shown;
    }
}
