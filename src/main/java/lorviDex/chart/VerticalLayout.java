package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry2.LayoutItem;

/**
 * A linear layout whose main axis is y/height and whose cross axis is x/width.
 */
public final class VerticalLayout extends LinearLayout {

    public VerticalLayout(int alignItems, float gap) {
        super(alignItems, gap);
    }

    /**
     * Width is the widest child and height is the sum of child heights, because y is the main axis
     * here.
     */
    @Override protected final void updatePreferredSize(float seriesWidth) {
        this.preferredSize.x = maxWidth();
        this.preferredSize.y = sumHeights(seriesWidth);
    }

    @Override protected final void placeChild(LayoutItem child, float mainStart, float crossStart, float mainLen, float crossLen) {
        child.place(crossStart, mainStart, crossLen, mainLen);
    }

    // ── Axis accessors (main = y/height, cross = x/width) ────────────────────

    @Override protected final float mainStart()               { return y; }
    @Override protected final float crossStart()              { return x; }

    /**
     * Sets x, height and width.
     */
    @Override protected final void applyLayout(float crossStart, float mainExtent, float crossExtent) {
        x = crossStart;
        width = crossExtent;
        height = mainExtent;
    }

    @Override protected final float mainExtent()              { return height; }
    /**
     * Main-axis sizes read the y component of a preferred size, and crossSizeOf below reads x.
     */
    @Override protected final float mainSizeOf(FloatPoint s)  { return s.y; }

    // ── Cross axis helpers (x / width) ───────────────────────────────────────

    @Override protected final float crossExtent()             { return width; }
    @Override protected final float crossSizeOf(FloatPoint s) { return s.x; }
}
