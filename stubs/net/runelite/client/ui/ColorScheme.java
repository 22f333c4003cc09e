/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.ui;

import java.awt.Color;

public final class ColorScheme
{
    /**
     * Plain Color.ORANGE here, not the client's own brand orange.
     */
    public static final Color BRAND_ORANGE = Color.ORANGE;

    private ColorScheme()
    {
    }
}
