package lorviDex.fields;

import lorviDex.observable.Value;
import lorviDex.range.ValueRange;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.model.Bounds;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.toggle.ToggleButton;
import lorviDex.units.FeetRange;
import lorviDex.units.MeterRange;
import lorviDex.widget.HighlightWidget;

/**
 * Shows a delay setting with a toggle button and a delay value button.
 * The index event opens a panel that edits the delay in ms, feet and meters.
 */
public final class DelayPanel extends GroupPanel implements IndexListener {

    private final ToggleButton delayView;
    private Bounds setting;
    private final DelaySlider delaySlider;
    private final HighlightWidget ipPanel;

    public DelayPanel(final GameRoot root) {
        super(root);
        delayView = new ToggleButton(owner, "Delay");
        delaySlider = new DelaySlider(owner, "Delay");
        ipPanel = new HighlightWidget(owner);
        addChild(ipPanel);
        addChild(delayView);
        addChild(delaySlider);
        // The slider's index event must not open its own text editor. With this off, the event
        // only reaches this panel, which opens the units panel instead.
        delaySlider.confirmOnRelease = false;
        // Routes the slider's index event to onIndex below.
        delaySlider.listener = this;
    }

    /**
     * Sets the delay parameter to be displayed.
     *
     * @param d Bounds object containing the delay time
     */
    public final void setSetting(final Bounds d) {
        setting = d;
        // The lower bound drives the toggle and the upper bound drives the slider, which shows the
        // delay value.
        delayView.bindSourceNoSave(d.lower);
        delaySlider.bindItem(d.upper);
        enabled = true;
    }

    /**
     * Returns a LayoutItem arranging the toggle button, slider, and highlight.
     */
    @Override
    public final LayoutItem createDrawable() {
        final float padding = Dimens.padding;
        final LinearLayout content = new VerticalLayout(4, padding);

        content.addChild(delayView);
        content.addChild(delaySlider);
        content.prepare();

        final PaddedBox padded = new PaddedBox(content);
        padded.setPadding(padding);
        padded.refreshPreferredSize();

        return new BoundsForwarder(padded, ipPanel);
    }

    @Override
    public final void onIndex(final int i) {
        final lorviDex.panels.DelayPanel delayPanel = new lorviDex.panels.DelayPanel(owner);
        // setSetting must have been called before any index event, because setting is dereferenced
        // here.
        final Value delay = setting.upper;
        final ValueRange range = delay.getRange();
        delayPanel.delayMs.bindItem(delay);
        // All three fields bind the same Value, so an edit in one unit shows in the others. The
        // feet and meter ranges are built from the value's own range.
        delayPanel.delayFeet.bindItemWithRange(delay, new FeetRange(range));
        delayPanel.delayMeters.bindItemWithRange(delay, new MeterRange(range));
        delayPanel.show();
    }
}
