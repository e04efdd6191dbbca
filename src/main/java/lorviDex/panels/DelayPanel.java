/*
 * Dialog with three delay sliders, for milliseconds, metres and feet, each with editOnClick set.
 * The panel asks for three item widths by three item heights whatever space is offered. Each
 * layout pass builds a fresh horizontal row holding the three sliders.
 */
package lorviDex.panels;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.fields.DelaySlider;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;

public final class DelayPanel extends BasePanel {

    public final DelaySlider delayMs = new DelaySlider(owner, "Delay in ms");
    public final DelaySlider delayMeters = new DelaySlider(owner, "Distance in m");
    public final DelaySlider delayFeet = new DelaySlider(owner, "Distance in feet");

    public DelayPanel(GameRoot reference) {
        super(reference);
        setTitle("Delay");
        delayMs.editOnClick = true;
        delayMeters.editOnClick = true;
        delayFeet.editOnClick = true;
        // The sliders are added as children once here; layoutChildren only positions them.
        addChild(delayMs);
        addChild(delayMeters);
        addChild(delayFeet);
    }

    @Override
    protected final float widthFor(float w, float h) {
        return Dimens.itemWidth * 3;
    }

    @Override
    protected final float heightFor(float w) {
        return Dimens.itemHeight * 3;
    }

    @Override
    protected final void layoutChildren(float x, float y, float w, float h) {
        LinearLayout layout = new HorizontalLayout(4, Dimens.spacing);
        layout.crossMode = 1;
        layout.addChild(delayMs);
        layout.addChild(delayMeters);
        layout.addChild(delayFeet);
        layout.prepare();
        layout.place(x, y, w, h);
    }
}
