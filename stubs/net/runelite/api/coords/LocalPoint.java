/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api.coords;

/**
 * A point in the scene, in fractions of a tile; the stand-in's scene starts at world (0, 0).
 */
public final class LocalPoint
{
    static final int TILE_SHIFT = 7;

    private final int x;
    private final int y;

    public LocalPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public static LocalPoint fromWorld(WorldPoint point)
    {
        // Never null here; the client gives null outside the scene.
        return new LocalPoint(point.getX() << TILE_SHIFT, point.getY() << TILE_SHIFT);
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
