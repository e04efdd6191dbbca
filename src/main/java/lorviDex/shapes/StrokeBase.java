/*
 * moveTo sets the pen without drawing, while lineTo adds a band from the pen and then moves the
 * pen.
 */
package lorviDex.shapes;

/**
 * Builds a polyline of fixed width from the last pen position.
 */
public class StrokeBase extends MeshBuilder {
    protected final float width;
    protected float lastX;
    protected float lastY;
    
    public StrokeBase(int count, float width) {
        super(count);
        this.width = width;
    }

    public final void moveTo(float x, float y) {
        lastX = x;
        lastY = y;
    }

    public void lineTo(float x, float y) {
        addSegment(lastX, lastY, x, y, width);
        lastX = x;
        lastY = y;
    }


    public final void quadTo(float cx, float cy, float x2, float y2) {
        // Ten straight steps through lineTo approximate the quadratic curve and use ten quads. At
        // t 0.5 the point is a quarter of the start, half of the control point and a quarter of
        // the end.
        for (int i = 1; i <= 10; i++) {
            float t = i / 10f;
            float dt = 1f - t;
            float x0 = dt * dt * lastX + 2 * dt * t * cx + t * t * x2;
            float y0 = dt * dt * lastY + 2 * dt * t * cy + t * t * y2;
            lineTo(x0, y0);
        }
    }
}
