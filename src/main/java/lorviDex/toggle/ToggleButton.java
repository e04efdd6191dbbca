/*
 * Button whose checked look mirrors a bound Boolean Value, optionally inverted, and whose taps can
 * flip that value. clickMode sets when the flip happens: 0 on tap, 1 on the gesture's index
 * callback, 2 on both press and release so the value changes only while held, 4 on press only;
 * other modes never flip. A separate String Value bound with setSource drives the label text
 * through ToggleListener. invalidate removes both subscriptions.
 */
package lorviDex.toggle;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.gesture.TapGesture;
import lorviDex.tuple.Link;
import lorviDex.ui.GameRoot;

public class ToggleButton extends ButtonBase implements ValueListener, ClickListener, IndexListener {

    /**
     * When true, the button shows as checked while the value is false; applyChecked performs the
     * inversion.
     */
    public boolean invertState = false;
    @Range
    protected int clickMode = 0;
    public ClickListener onClickListener;
    public IndexListener onCheckedChange;
    /**
     * Id passed to both listeners instead of the gesture's own argument.
     */
    public int clickId;
    protected Value checkedSource;
    protected Value checkedSubscription;
    public final TapGesture touchHandler = new TapGesture(this, this, this);

    @Override
    public void dataChanged(Object value, Object old, Object setter) {
        applyChecked((Boolean) value);

    }

    public ToggleButton(GameRoot root, String label) {
        super(root, label);
    }

    public ToggleButton(GameRoot i, String label, Link g) {
        super(i, label, g);
    }

    @Override
    public final void onShow() {
        touchHandler.cancel();
    }

    public final Value getCheckedSource() {
        return checkedSource;
    }

    public final void setClickMode(@Range int clickMode) {
        this.clickMode = clickMode;
    }

    private final ToggleListener dispatcher = new ToggleListener(this);

    public void setSource(Value s) {
        this.checkedSubscription = s;
        checkedSubscription.addListener(dispatcher);
        // The text source must hold a String; the current text is shown at once.
        String value = (String) checkedSubscription.get();
        dispatcher.updateText(value);
    }

    public final void bindSource(Value s) {
        bindSource(s, true);
    }

    /**
     * Binds the checked state and leaves the visibility as it is.
     */
    public final void bindSourceNoSave(Value s) {
        bindSource(s, false);
    }

    /**
     * With save set, a null value disables the button and a non-null one enables it. Any earlier
     * Boolean source is unsubscribed first, and the new value is applied at once, so it must hold
     * a non-null Boolean.
     */
    public final void bindSource(Value s, boolean save) {
        if (s != null) {
            if (save)
                enabled = true;
            if (checkedSource != null)
                checkedSource.removeListener(this);
            checkedSource = s;
            s.addListener(this);
            applyChecked((Boolean) s.get());
            return;
        }
        if (save)
            enabled = false;
    }

    @Override
    public void invalidate() {
        label.invalidate();
        if (checkedSource != null) {
            checkedSource.removeListener(this);
            checkedSource = null;
        }
        if (checkedSubscription != null) {
            checkedSubscription.removeListener(dispatcher);
            checkedSubscription = null;
        }
    }

    public void applyChecked(Boolean value) {
        if (invertState) {
            this.setChecked(!value);
        } else {
            this.setChecked(value);
        }
    }

    @Override
    public void onClick(int k) {
        if (checkedSource != null) {
            if (0 == clickMode) {
                // The flip happens before the listener is called, so the value has already changed
                // when onClickListener runs.
                checkedSource.set(!(Boolean) checkedSource.get(), this);
            }
        }
        if (onClickListener != null) {
            onClickListener.onClick(clickId);
        }
    }

    @Override
    public final void onIndex(int result) {
        // Here the listener runs before the flip, the reverse of onClick.
        if (onCheckedChange != null) {
            onCheckedChange.onIndex(clickId);
        }
        if (checkedSource != null) {
            if (1 == clickMode) {
                checkedSource.set(!(Boolean) checkedSource.get(), this);
            }
        }
    }

    @Override
    public boolean touchDown(float x, float y, int i) {
        // Modes 2 and 4 flip on press; the gesture is then started as in the other modes.
        if ((clickMode == 2 ||
                clickMode == 4)
                && null != checkedSource) {
            checkedSource.set(!(Boolean) checkedSource.get(), this);
        }
        touchHandler.press(i);
        return true;
    }

    @Override
    public final void touchDragged(float x, float y) {
        touchHandler.onDrag(x, y);
    }

    @Override
    public void touchUp(float x, float y, int i) {
        // Mode 2 flips back on release, so after a full press the value is where it started.
        if (clickMode == 2 &&
                checkedSource != null) {
            checkedSource.set(!(Boolean) checkedSource.get(), this);
        }
        touchHandler.release();
    }
}
