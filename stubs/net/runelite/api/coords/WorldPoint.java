/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.api.coords;

import net.runelite.api.Client;

public final class WorldPoint
{
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane)
    {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public static WorldPoint fromLocal(Client client, LocalPoint local)
    {
        // Adds no scene base, unlike the client, which offsets by where the loaded scene starts.
        return new WorldPoint(local.getX() >> LocalPoint.TILE_SHIFT, local.getY() >> LocalPoint.TILE_SHIFT, client.getPlane());
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getPlane()
    {
        return plane;
    }

    /**
     * The number of tiles between the two points, diagonal steps counting one; Integer.MAX_VALUE across planes.
     */
    public int distanceTo(WorldPoint other)
    {
        if (other.plane != plane)
        {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    /**
     * The id of the 64 by 64 region that holds the point: its x in the high byte, its y in the low byte.
     */
    public int getRegionID()
    {
        return ((x >> 6) << 8) | (y >> 6);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof WorldPoint && ((WorldPoint) o).x == x && ((WorldPoint) o).y == y && ((WorldPoint) o).plane == plane;
    }

    @Override
    public int hashCode()
    {
        return (x * 31 + y) * 31 + plane;
    }

    @Override
    public String toString()
    {
        return "(" + x + ", " + y + ", " + plane + ")";
    }
}
