/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.ui.overlay.components;

/**
 * Keeps only the two texts; RuneLite's LineComponent also takes colours and fonts and draws them
 * in render.
 */
public final class LineComponent implements LayoutableRenderableEntity
{
    private final String left;
    private final String right;

    private LineComponent(String left, String right)
    {
        this.left = left;
        this.right = right;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String toString()
    {
        return left + " | " + right;
    }

    public static final class Builder
    {
        private String left;
        private String right;

        public Builder left(String left)
        {
            this.left = left;
            return this;
        }

        public Builder right(String right)
        {
            this.right = right;
            return this;
        }

        public LineComponent build()
        {
            return new LineComponent(left, right);
        }
    }
}
