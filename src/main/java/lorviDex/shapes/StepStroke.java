/*
 * Stroke that fills, for each lineTo, the area between the new segment and the horizontal line at
 * baseY.
 */
package lorviDex.shapes;

public final class StepStroke extends StrokeBase {
    public float baseY;
    public StepStroke(int count) {
        super(count, 0);
    }

    @Override
    public final void lineTo(float x, float y) {
        addQuad(x, y, x, baseY, lastX, baseY, lastX, lastY);
        lastX = x;
        lastY = y;
    }
}
