package app.quest.cooksassistant;

import net.runelite.api.coords.WorldPoint;

public class WorldArea
{
    private final int minX;
    private final int maxX;

    private static int[] constants;

    private final int minY;

    private int minPlane = constants[0];

    private final int maxY;

    private static boolean isAtMost(int i, int i1) {
        return (i <= i1);
    }

    private int maxPlane = constants[1];


    public int getMinY() {
        return minY;
    }

        /**
         * Create the smallest WorldArea which contains both points.
         *
         * @param a WorldPoint A.
         * @param b WorldPoint B.
         */
        public WorldArea(WorldPoint a, WorldPoint b)
        {
            this.minX = Math.min(a.getX(), b.getX());
            this.maxX = Math.max(a.getX(), b.getX());
            this.minY = Math.min(a.getY(), b.getY());
            this.maxY = Math.max(a.getY(), b.getY());
            this.minPlane = Math.min(a.getPlane(), b.getPlane());
            this.maxPlane = Math.max(a.getPlane(), b.getPlane());
        }

        // Region id packs the region's x in the high byte and its y in the low byte.
        public WorldArea(int regionId) {
            this.minX = ((regionId >> constants[6]) & constants[7]) << constants[8];
            this.maxX = minX + constants[9] - constants[10];
            this.minY = ((regionId) & constants[7]) << constants[8];
            this.maxY = minY + constants[9] - constants[10];
        }

        public int getMinX() {
            return minX;
        }

        public int getMaxX() {
            return maxX;
        }

        public int getMaxY() {
            return maxY;
        }

        public WorldArea(int regionId, int plane) {
            this(regionId);
            this.minPlane = plane;
            this.maxPlane = plane;
        }

        public WorldArea() {
            this.minX = constants[2];
            this.maxX = constants[3];
            this.minY = constants[4];
            this.maxY = constants[5];
            this.maxPlane = constants[0];
        }

        /**
         * Converts this world area to the smallest WorldPoint it contains.
         * The point will have the minimum X, Y, and Plane of this area.
         *
         * @return minimum world point of this world area
         */
        public WorldPoint toWorldPoint()
        {
            return new WorldPoint(this.minX, this.minY, this.minPlane);
        }

        public WorldArea(WorldPoint point)
        {
            this.minX = point.getX();
            this.maxX = point.getX();
            this.minY = point.getY();
            this.maxY = point.getY();
            this.minPlane = point.getPlane();
            this.maxPlane = point.getPlane();
        }

    /**
     * Test if this area contains the given point, bounds included.
     *
     * @param point the point to check
     * @return true if the point is within the area, and false otherwise
     */
    public boolean contains(WorldPoint point)
        {
            return (isAtMost(this.minX, point.getX()) && isAtMost(point.getX(), this.maxX))
                    && (isAtMost(this.minY, point.getY()) && isAtMost(point.getY(), this.maxY))
                    && (isAtMost(this.minPlane, point.getPlane()) && isAtMost(point.getPlane(), this.maxPlane));
        }

    private static void initConstants() {
        constants = new int[11];
        constants[0] = (0x24 ^ 0x1d) & ~(0x56 ^ 0x6f);
        constants[1] = "  ".length();
        constants[2] = ~0x6073 & 0x64f3;
        constants[3] = -(~0x87a & 0x78fb) & (~0 & 0x7fbf);
        constants[4] = ~0x101c & 0x19dc;
        constants[5] = ~0x4140 & 0x517f;
        constants[6] = 0xc ^ 4;
        constants[7] = 139 + 104 - 189 + 201;
        constants[8] = 0x33 ^ 0x35;
        constants[9] = 0xe ^ 0x4e;
        constants[10] = " ".length();
    }

    static {
        initConstants();
    }
}
