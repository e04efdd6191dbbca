package lorviDex.layout2;

import lorviDex.geometry.FloatPoint;

/**
 * Snaps points to a grid and keeps rectangles within bounds.
 */
public interface Snapper {

    FloatPoint snapPoint(float x, float y);

    FloatPoint clampRect(float x, float y, float width, float height);
}
