/*
 * Draws a grid of one-unit lines over its bounds and hands point snapping and rectangle clamping
 * to a GridSnap sized in layout. layout must run before drawing or snapping, since it sets the
 * grid bounds and the line thickness. Lines are filled rectangles: one vertical line per column at
 * cellWidth steps and one horizontal line per row at cellHeight steps.
 */
package lorviDex.scene3;

import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.geometry.FloatPoint;
import lorviDex.layout2.GridSnap;
import lorviDex.layout2.Snapper;
import lorviDex.listeners.Dimens;

public final class GridBox extends BaseWidget implements Snapper {

    public GridBox(GameRoot owner) {
        super(owner);
    }

    /**
     * The line thickness, not a row height; the row spacing comes from grid.cellHeight.
     */
    private float cellHeight;
    private final GridSnap grid = new GridSnap();

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    @Override
    public void touchDragged(float x, float y) {}
    @Override
    public void touchUp(float x, float y, int pointer) {}
    @Override
    public void invalidate() {}

    @Override
    public void layout() {
        cellHeight = Dimens.unit;
        grid.setBounds(x, y, width, height);
    }

    private final float lineColor = skin.borderColor;

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch sb, float delta) {
        float lineStartX = x;
        float startLinesY = y;
        float spacingX = grid.cellWidth;
        float spacingY = grid.cellHeight;

        sb.setPackedColor(lineColor);
        for (int i = 0; i < grid.cols; i++) {
            // Vertical lines take the one-unit thickness as their width and span the full height.
            sb.draw(sharedBatch, lineStartX, y, cellHeight, height);
            lineStartX += spacingX;
        }
        float startLinesX = x;

        for (int i = 0; i < grid.rows; i++) {
            sb.draw(sharedBatch, startLinesX, startLinesY, width, cellHeight);
            startLinesY += spacingY;
        }
    }

    @Override
    public FloatPoint snapPoint(float x, float y) {
        return grid.snapPoint(x, y);
    }

    @Override
    public FloatPoint clampRect(float x, float y, float w, float h) {
        return grid.clampRect(x, y, w, h);
    }
}
