/*
 * Button that shows a bound float value under its base text and flips it between the ends of its
 * range on tap. showValue normalizes the value with scale, marks the button checked only at
 * exactly 1, and appends the formatted normalized value on a second line.
 */
package lorviDex.toggle;

import lorviDex.listeners.ClickListener;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.gesture.TapGesture;
import lorviDex.range.ValueRange;
import lorviDex.ui.GameRoot;

public final class SliderWidget extends ButtonBase implements ValueListener, ClickListener {

    public Value source;
    private final TapGesture touchHandler = new TapGesture(this, this, null);
    /**
     * source and scale are public and set by callers; dataChanged and onClick both need scale set
     * whenever source is.
     */
    public ValueRange scale;
    private String baseText;

    @Override
    public final void dataChanged(Object value, Object old, Object setter) {
        showValue((Float) value);
    }

    public SliderWidget(GameRoot j1, String e) {
        super(j1, e);
        baseText = e;
    }

    @Override
    public final void invalidate() {
        if (null != source) {
            source.removeListener(this);
            source = null;
            scale = null;
        }
    }

    public final void showValue(Float value) {
        final float f = scale.normalize(value);
        final boolean b = f == 1f;
        setChecked(b);
        final String text = scale.format(f);
        setText(baseText + "\n" + text);
    }

    @Override
    public final boolean touchDown(float f, float f2, int i) {
        touchHandler.touchDown();
        return true;
    }

    @Override
    public final void touchDragged(float f, float f1) {
        touchHandler.onDrag(f, f1);
    }

    @Override
    public final void touchUp(float f, float f1, int i) {
        touchHandler.release();
    }

    @Override
    public final void onClick(int button) {
        if (source == null) {
            return;
        }
        final float f = (Float) source.get();
        float val = 0f;
        // Example: a normalized value of 0 becomes 1, and any other value, even 0.5, becomes 0.
        if (scale.normalize(f) == 0f) {
            val = 1f;
        }
        source.set(scale.denormalize(val), this);
    }
}
