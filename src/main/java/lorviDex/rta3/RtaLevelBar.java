/*
 * Draws data from an ActivityDetector across 100 equal columns: a vertical marker at lastIndex, a
 * horizontal line at the average, and one bar per entry of counts. spectrum must be set before the
 * first draw, which reads it again every frame; layout only derives the column width.
 */
package lorviDex.rta3;

import lorviDex.listeners.Dimens;
import lorviDex.sensing.ActivityDetector;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

/**
 * Level meter bar for the RTA display.
 * Shows per-bin counts plus a marker line for the last index and one for the average.
 */
public final class RtaLevelBar extends BaseWidget {
    /** Activity detector providing spectrum data. */
    public ActivityDetector spectrum;
    private float barWidth;
    private float barOffset;
    /**
     * Packed color used for both marker lines, taken from skin.labelColor.
     */
    private final float color;
    /** Color of the count bars. */
    private final float gridColor;

    public RtaLevelBar(GameRoot context) {
        super(context);
        this.color = skin.labelColor;
        this.gridColor = (Float) skin.checkStyle.first;
    }

    @Override
    public final void layout() {
        // Always 100 columns; the half-column offset centers each mark within its column.
        this.barWidth = width / 100.0F;
        this.barOffset = this.barWidth * 0.5F;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float timeStep) {
        float ix = x + barOffset + barWidth * spectrum.lastIndex;
        batch.setPackedColor(color);
        batch.draw(sharedBatch, ix, y, Dimens.unit, height);
        // The average is a fraction of the height measured from the bottom. With height 200 and
        // average 0.25, the line is drawn at y + 150.
        float ay = y + height - spectrum.average * height;
        batch.draw(sharedBatch, x, ay, width, Dimens.unit);
        float cx = x + barOffset;
        float cy = y + height;
        int i = 0;
        batch.setPackedColor(gridColor);
        for (int length = spectrum.counts.length; i < length; i++) {
            // Counts are divided by 150 and clamped to [0, 1], so a count of 75 fills half the
            // height and 150 or more the full height. Each bar extends from the bottom edge back
            // toward y.
            float power = spectrum.counts[i] / 150.0F;
            float intensity = Math.max(0.0F, Math.min(1.0F, power));
            batch.draw(sharedBatch, cx, cy, Dimens.unit, -height * intensity);
            cx += barWidth;
        }
    }

    @Override
    public final boolean touchDown(float mouseX, float mouseY, int pointers) {
        return false;
    }

    @Override
    public final void touchUp(float mouseX, float mouseY, int pointers) {
    }

    @Override
    public final void touchDragged(float mouseX, float mouseY) {
    }

    @Override
    public final void invalidate() {
    }
}
