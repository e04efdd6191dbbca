package lorviDex.math;

import lorviDex.geometry.FloatPoint;

/**
 * Line segment helpers.
 */
public final class LineMath {

    private LineMath() {
    }

    /**
     * Intersects segment (x1, y1)-(x2, y2) with segment (x3, y3)-(x4, y4). Ends count as part of
     * a segment. Returns null for parallel segments or when the crossing lies outside either one.
     */
    public static FloatPoint intersect(float x1, float y1, float x2, float y2,
                                       float x3, float y3, float x4, float y4) {
        float d = (x2 - x1) * (y4 - y3) - (y2 - y1) * (x4 - x3);
        if (d == 0) {
            return null;
        }
        float t = ((x3 - x1) * (y4 - y3) - (y3 - y1) * (x4 - x3)) / d;
        float u = ((x3 - x1) * (y2 - y1) - (y3 - y1) * (x2 - x1)) / d;
        if (t < 0 || t > 1 || u < 0 || u > 1) {
            return null;
        }
        return new FloatPoint(x1 + t * (x2 - x1), y1 + t * (y2 - y1));
    }
}
