package lorviDex.shapes;

import lorviDex.geometry.BoundingBox;
import lorviDex.geometry.FloatPoint;

/**
 * A stroke limited to clipRect. inside records whether the previous point lay within the
 * rectangle.
 */
public final class ClippedStroke extends StrokeBase {
    private final BoundingBox clipRect;
    private boolean inside = true;

    public ClippedStroke(float width, BoundingBox clipRect) {
        // Room for 3 segments; addSegment drops any segment beyond that.
        super(3, width);
        this.clipRect = clipRect;
    }


    @Override
    public final void lineTo(float x, float y) {
        BoundingBox c = clipRect;
        // Bounds are inclusive, so a point on an edge counts as inside.
        boolean isInside = x >= c.left && y >= c.top && x <= c.right && y <= c.bottom;

        // easy case: point is visible
        if (isInside) {
            if (inside) {
                super.lineTo(x, y);
                return;
            }
            // previous point was outside, so find entrance point and draw segment
            FloatPoint p = clipRect.findEdgeIntersection(x, y, lastX, lastY);
            addSegment(p.x, p.y, x, y, width);
            lastX = x;
            lastY = y;
            inside = true;
            return;
        }
        // hard case, point is outside
        boolean wasInside = inside;
        inside = false;
        // When the previous point was outside too, or no edge crossing was found, nothing is
        // drawn, and the pen moves to the new point.
        FloatPoint p = wasInside ? clipRect.findEdgeIntersection(lastX, lastY, x, y) : null;
        if (p == null) {
            lastX = x;
            lastY = y;
            return;
        }
        addSegment(lastX, lastY, p.x, p.y, width);
        lastX = x;
        lastY = y;
    }
}
