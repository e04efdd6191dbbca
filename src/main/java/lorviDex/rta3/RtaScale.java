/*
 * Draws the RTA grid: seven horizontal dB lines at sixths of the data area, and a vertical line at
 * each of twenty fixed frequencies placed through offsetModel's valueToPosition. In labeled mode
 * (withAveraging true) it also creates text labels, places them, and hides frequency labels that
 * would overlap. layout first computes the data area (labelX, labelY, labelSpacing, barHeight),
 * which other code can read, then layoutLabels fills dbLabelY and freqLabelX. Frequency line
 * positions stay at their previous values, initially zero, until setOffsetModel supplies a model.
 */
package lorviDex.rta3;

import lorviDex.listeners.Dimens;
import lorviDex.range.ValueRange;
import lorviDex.text2.Label;
import lorviDex.theme.ColorTheme;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

/**
 * Frequency/dB scale overlay for the RTA spectrum display.
 * Draws grid lines and labels for the frequency and dB axes.
 */
public final class RtaScale extends BaseWidget {
    /**
     * Parallel to frequencyLabels: both hold 20 entries, and index i of one matches index i of the
     * other.
     */
    private static final int[] frequencies = new int[]{20, 40, 60, 80, 100, 200, 300, 400, 500, 600, 800, 1000, 2000, 3000, 4000, 5000, 6000, 8000, 10000, 20000};
    private static final String[] frequencyLabels = new String[]{"20", "40", "60", "80", "100", "200", "300", "400", "500", "600", "800", "1k", "2k", "3k", "4k", "5k", "6k", "8k", "10k", "20k"};
    /** Default dB labels for the left axis. */
    public static final String[] offsetLabels = new String[]{"0", "-10", "-20", "-30", "-40", "-50", "-60"};
    /** Alternative dB labels (+15 to -15). */
    public static final String[] gainLabels = new String[]{"15", "10", "5", "0", "-5", "-10", "-15"};
    /** Left edge X position of the data area. */
    public float labelX;
    /** Y origin of the data area. */
    public float labelY;
    /** Horizontal extent of the data area (width minus label margin). */
    public float labelSpacing;
    /** Vertical extent of the data area (height minus label margin). */
    public float barHeight;
    /**
     * Maps a frequency to a 0 to 1 position across the data width.
     */
    private ValueRange offsetModel;
    /**
     * Sized from offsetLabels, so it always holds seven line positions, whatever labels the
     * constructor receives.
     */
    private final float[] dbLabelY;
    private final float[] freqLabelX;
    /** Whether to draw numeric labels (false for compact mode). */
    private final boolean withAveraging;
    /** Grid line color. */
    private float lineWidth;
    /** Frequency axis labels (wide mode only). */
    private final Label[] freqLabels;
    /** dB axis labels (wide mode only). */
    private final Label[] dbLabels;

    public RtaScale(GameRoot context, boolean withAveraging, String[] labels) {
        super(context);
        this.dbLabelY = new float[offsetLabels.length];
        this.freqLabelX = new float[frequencyLabels.length];
        this.withAveraging = withAveraging;
        this.lineWidth = (Float) skin.checkStyle.first;
        if (withAveraging) {
            this.freqLabels = new Label[frequencyLabels.length];
            // dbLabels follows the labels passed in; layoutLabels puts label i at i/6 of
            // barHeight, so seven labels span the full height.
            this.dbLabels = new Label[labels.length];
            for (int i = 0; i < freqLabels.length; i++) {
                Label text = new Label(context, frequencyLabels[i], 1, 1);
                text.setFontSize(ColorTheme.labelSize);
                freqLabels[i] = text;
            }
            for (int i = 0; i < labels.length; i++) {
                Label text = new Label(context, labels[i], 0, 1);
                text.setFontSize(ColorTheme.labelSize);
                dbLabels[i] = text;
            }
        } else {
            freqLabels = new Label[0];
            dbLabels = new Label[0];
        }
    }

    public RtaScale(GameRoot context) {
        this(context, true, offsetLabels);
    }

    /** Updates the frequency-to-X mapping model and re-layouts if visible. */
    public final void setOffsetModel(ValueRange model) {
        this.offsetModel = model;
        // Before the first layout there is no size to place against, and layout will run later
        // anyway.
        if (width > 0.0F) {
            layout();
        }
    }

    @Override
    public final void layout() {
        if (withAveraging) {
            // With Dimens.unit = 1: lw = 30, labelWidth = 33 and inset = 10, so labelX = x + 33,
            // labelSpacing = width - 48 and barHeight = height - 30, leaving room for the dB
            // labels on the left and the frequency labels below.
            float textSize = Dimens.unit * 10.0F;
            float lw = Dimens.unit * 30.0F;
            float labelWidth = lw * 1.1F;
            float inset = Dimens.unit * 10.0F;
            this.labelX = x + labelWidth;
            this.labelY = y + inset;
            this.labelSpacing = width - labelWidth - lw * 0.5F;
            this.barHeight = height - inset - textSize * 2.0F;

            layoutLabels(lw, textSize);
        } else {
            // Compact mode: minimal margins, no labels
            float margin = Dimens.unit * 5.0F;
            this.labelX = x + margin;
            this.labelY = y + margin;
            this.labelSpacing = width - margin * 2.0F;
            this.barHeight = height - margin * 2.0F;

            // Compact mode has no labels, so label sizes are zero and only line positions are
            // computed.
            layoutLabels(0.0F, 0.0F);
        }
    }

    /** Layout dB labels, frequency labels, and grid line positions. */
    private void layoutLabels(float labelWidth, float vSpacing) {
        // The seven lines run from labelY + barHeight down to labelY in steps of one sixth of
        // barHeight.
        this.dbLabelY[0] = this.barHeight + labelY;
        this.dbLabelY[1] = this.barHeight * 0.8333333F + labelY;
        this.dbLabelY[2] = this.barHeight * 0.6666667F + labelY;
        this.dbLabelY[3] = this.barHeight * 0.5F + labelY;
        this.dbLabelY[4] = this.barHeight * 0.33333334F + labelY;
        this.dbLabelY[5] = this.barHeight * 0.16666667F + labelY;
        this.dbLabelY[6] = labelY;

        // Position dB labels (left side)
        for(int i = 0; i < dbLabels.length; i++) {
            Label label = dbLabels[i];
            // Subtracting half of vSpacing centers each label vertically on its line height.
            label.place(x, barHeight * (i / 6.0F) + labelY - vSpacing * 0.5F, labelWidth, vSpacing);
        }

        // Without a model, frequency positions cannot be computed, so the vertical lines keep
        // their earlier positions.
        if (offsetModel == null) {
            return;
        }
        // Frequency labels sit 1.3 label heights above the widget's far edge.
        float bottomY = y + height - vSpacing * 1.3F;
        for (int i = 0; i < freqLabelX.length; i++) {
            float pos = offsetModel.valueToPosition(frequencies[i]) * labelSpacing + labelX;
            this.freqLabelX[i] = pos;
        }

        if (freqLabels.length == 0) {
            return;
        }
        Label last = null;
        float charWidth = ColorTheme.labelSize;
        // Walks right to left and keeps a label only if it does not reach the last label kept to
        // its right. Width is estimated as one character fewer than the text length times
        // labelSize: "1k" gets 1 x labelSize and "100" gets 2 x labelSize. A hidden label never
        // becomes last, so the next test is against the nearest visible label.
        for (int i = freqLabels.length - 1; i >= 0; i--) {
            Label label = freqLabels[i];
            float width = (frequencyLabels[i].length() - 1) * charWidth;
            float n = this.freqLabelX[i] - width * 0.5F;
            if (last == null) {
                label.place(n, bottomY, width, vSpacing);
            } else {
                label.place(n, bottomY, width, vSpacing);
                // Overlap test: the label's right edge reaches or passes the left edge of the
                // visible label to its right.
                if (last.x <= label.x + label.width) {
                    label.setEnabled(false);
                    continue;
                }
                // Re-enables labels that an earlier layout, done at a narrower width, may have
                // hidden.
                label.setEnabled(true);
            }
            last = label;
        }
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float timeStep) {
        // lineWidth holds a packed color here, not a width.
        batch.setPackedColor(this.lineWidth);
        int i;
        for(i = 0; i < dbLabelY.length; ++i) {
            batch.draw(sharedBatch, labelX, dbLabelY[i], labelSpacing, Dimens.unit);
        }

        for(i = 0; i < freqLabelX.length; ++i) {
            batch.draw(sharedBatch, freqLabelX[i], labelY, Dimens.unit, barHeight);
        }

        // Compact mode draws only the grid lines.
        if (!this.withAveraging) {
            return;
        }
        for (i = 0; i < dbLabels.length; i++) {
            dbLabels[i].draw(batch, timeStep);
        }

        for (i = 0; i < freqLabels.length; i++) {
            freqLabels[i].draw(batch, timeStep);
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
    public final void invalidate() {
    }

    @Override
    public final void touchDragged(float mouseX, float mouseY) {
    }
}
