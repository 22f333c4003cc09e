/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

public final class TitleComponent implements LayoutableRenderableEntity
{
    private final String text;

    private TitleComponent(String text)
    {
        this.text = text;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String toString()
    {
        return text;
    }

    public static final class Builder
    {
        private String text;

        public Builder text(String text)
        {
            this.text = text;
            return this;
        }

        /**
         * Ignores the colour, which the client's builder keeps for the title.
         */
        public Builder color(Color color)
        {
            return this;
        }

        public TitleComponent build()
        {
            return new TitleComponent(text);
        }
    }
}
