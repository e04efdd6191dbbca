/*
 * Shows one swatch per range in the current mixer's channel registry and passes the picked value
 * to listener. Swatches wrap four to a row, and the size methods compute that grid directly
 * instead of using the space offered.
 */
package lorviDex.panels;

import lorviDex.chart.WrappingFlow;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.toggle.ExtendedChoice;

public final class ColorPanel extends BasePanel {
    private final WrappingFlow flow = new WrappingFlow();
    private final ExtendedChoice[] swatches;
    public Value listener;

    public ColorPanel(GameRoot ref) {
        super(ref);
        setTitle("Select color");
        ChannelRegistry registry = resources.mixer.channelTypes;
        swatches = new ExtendedChoice[registry.ranges.length];

        for (int i = 0; i < swatches.length; i++) {
            ExtendedChoice swatch = new ExtendedChoice(ref, i);
            swatch.bindOptions(ObservableValue.of(i), registry.ranges);
            // Each swatch gets its own handler, which sets listener and closes this panel.
            swatch.onClickListener = new SwatchClickHandler(this, ((byte) (0)));
            flow.addChild(swatch);
            addChild(swatch);
            swatches[i] = swatch;
        }
    }

    @Override
    protected final float widthFor(float w, float h) {
        return Dimens.itemWidth * 4 + Dimens.spacing * 3;
    }

    @Override
    protected final float heightFor(float w) {
        double rows = swatches.length / 4.0;
        int rowCount = (int) Math.ceil(rows);
        // Rows round up: 10 swatches give 3 rows, so 3 item heights plus 2 gaps; with no ranges
        // the result is minus one gap.
        return rowCount * Dimens.itemHeight + (rowCount - 1) * Dimens.spacing;
    }

    @Override
    protected final void layoutChildren(float x, float y, float w, float h) {
        flow.place(x, y, w, h);
    }
}
