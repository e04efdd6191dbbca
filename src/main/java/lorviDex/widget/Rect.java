/*
 * Plain mutable rectangle used by IconWidget. contains tests a point inclusively against left and
 * top and against the far edges at left+width and top+height.
 */
package lorviDex.widget;

public final class Rect {
    public float left;
    public float top;
    public float width;
    public float height;

    public final boolean contains(float x, float y) {
        // Expects non-negative width and height; when either is negative, the two tests on that
        // axis cannot both hold.
        return left <= x && top <= y &&
                left + width >= x && top + height >= y;
    }
}
