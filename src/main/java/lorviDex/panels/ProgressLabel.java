/*
 * A panel whose title tracks a bound Value. bind hooks the slider to the value and listens for
 * changes, and each change reformats the title through the value's range. invalidate removes the
 * listener again.
 */
package lorviDex.panels;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.settings2.KnobConfig;
import lorviDex.slider2.SliderBase;
import lorviDex.ui.GameRoot;
import lorviDex.range.ValueRange;

public class ProgressLabel extends BasePanel implements ValueListener {

    @Override
    public void dataChanged(Object value, Object oldValue, Object source) {
        // Values arrive boxed as Float and the cast unboxes them; a call before bind fails,
        // because formatter is still null.
        updateLabel((float) value);
    }

    public ProgressLabel(GameRoot owner, KnobConfig config) {
        super(owner);

        slider = new SliderBase(owner);
        slider.setStyle(config);
        slider.compact = true;
        slider.showMarker = true;
        slider.reversed = false;
        addChild(slider);
    }

    public ProgressLabel(GameRoot owner) {
        this(owner, new KnobConfig((byte) 0));
    }

    public String prefix = null;

    protected final SliderBase slider;
    private ValueRange formatter;
    private Value dataSource;

    public final void clear() {
        slider.startAnimation();
    }

    public final void bind(Value c) {
        // Uses the value's own range for both the slider and the title.
        bind(c, c.getRange());
    }

    public final void bind(Value c, ValueRange formatter) {
        // formatter is set before the listener is added and before the first update, because
        // updateLabel reads it.
        this.formatter = formatter;
        dataSource = c;
        slider.bind(c, formatter);
        c.addListener(this);
        // Sets the title at once instead of waiting for the first change.
        updateLabel((float) c.getValue());
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (dataSource != null) {
            dataSource.removeListener(this);
        }
    }

    @Override
    protected final float widthFor(float width, float scale) {
        // Narrows the offered width by one inset.
        return width-Dimens.inset;
    }

    @Override
    protected final float heightFor(float width) {
        return Dimens.itemHeight*2f;
    }

    @Override
    protected void layoutChildren(float x, float y, float width, float height) {
        BorderLayout bl = new BorderLayout(0);
        bl.center = new PaddedBox(slider).setHorizontalPadding(Dimens.rowHeight*4).refreshPreferredSize();
        bl.place(x, y, width, height);
    }

    private void updateLabel(float value) {
        String val = formatter.format(formatter.fromRaw(value));
        if (prefix != null) {
            // With prefix "A", range name "Vol" and formatted value "5", the title is "A Vol 5";
            // without a prefix it is "Vol 5".
            setTitle(prefix+" "+formatter.getName() + " " + val);
        } else {
            setTitle(formatter.getName() + " " + val);
        }
    }
}
