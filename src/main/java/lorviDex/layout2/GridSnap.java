/*
 * Divides a rectangle into equal cells and converts between screen coordinates and cell indices.
 * setBounds must run first, since it sets the origin, size, cell counts and cell sizes that every
 * other method reads. snapPoint rounds a point to the nearest cell corner, and clampRect also
 * keeps a rectangle of the given size inside the bounds. gridToPoint and pointToGrid convert in
 * both directions, with the origin offset for positions and without it for sizes.
 */
package lorviDex.layout2;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.IntPoint;
import lorviDex.listeners.Dimens;

public final class GridSnap implements Snapper {

    private float x, y;
    private float w, h;

    public int cols, rows;
    public float cellWidth, cellHeight;

    public final void setBounds(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        // The cell count aims at a quarter of a button's width and half of its height (a 4x2
        // control is one button), and the cells are then stretched to fill the bounds. For
        // example, w = 1000 with a target of 240 gives 4 columns of 250.
        final float gridWidth = Dimens.buttonWidth / 4f;
        final float gridHeight = Dimens.itemHeight / 2f;
        this.cols = Math.round(w / gridWidth);
        this.rows = Math.round(h / gridHeight);
        cellWidth = w / cols;
        cellHeight = h / rows;
    }

    //<editor-fold desc="implementations">
    @Override
    public final FloatPoint snapPoint(final float inx, final float iny) {
        // Rounds to the nearest corner relative to the origin, then clamps to [0, w]. With
        // cellWidth 250, an input 130 past x gives round(0.52) = 1, so 250.
        final float rx = Math.min(w, Math.max(0, cellWidth * Math.round((inx - x) / cellWidth)));
        final float ry = Math.min(h, Math.max(0, cellHeight * Math.round((iny - y) / cellHeight)));
        return new FloatPoint(x + rx, y + ry);
    }

    @Override
    public final FloatPoint clampRect(final float inx, final float iny, final float rw, final float rh) {
        FloatPoint point = snapPoint(inx, iny);
        if (point.x < x) point.x = x;
        if (point.y < y) point.y = y;
        // The right and bottom rules run after the left and top ones, so when rw exceeds w the
        // right rule decides and point.x ends up below x.
        if (point.x + rw > x + w) point.x = x + w - rw;
        if (point.y + rh > y + h) point.y = y + h - rh;
        return point;
    }
    //</editor-fold>

    public final FloatPoint gridToPoint(final int xi, final int yi, boolean ignoreOffset) {
        FloatPoint point = new FloatPoint(xi * cellWidth, yi * cellHeight);
        // With ignoreOffset the result is a width and height in pixels rather than a position.
        if (ignoreOffset) return point;
        point.x += x;
        point.y += y;
        return point;
    }

    public final FloatPoint gridToPoint(final IntPoint point, boolean ignoreOffset) {
        return gridToPoint(point.x, point.y, ignoreOffset);
    }

    public final IntPoint pointToGrid(final float xi, final float yi, boolean ignoreOffset) {
        if (ignoreOffset) {
            // Inverse of gridToPoint, rounding to the nearest cell: with cellWidth 250, 380
            // becomes 2.
            return new IntPoint(Math.round(xi / cellWidth), Math.round(yi / cellHeight));
        }
        return new IntPoint(
                Math.round((xi - x) / cellWidth),
                Math.round((yi - y) / cellHeight)
        );
    }
}
