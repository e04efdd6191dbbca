package lorviDex.fields;

import lorviDex.range.ValueRange;
import lorviDex.gesture.TapGesture;
import lorviDex.host.HostContext;
import lorviDex.events.ChoiceView;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.matcher.CharMatcher;
import lorviDex.matcher.DecimalMatcher;
import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.panels.ProgressLabel;
import lorviDex.registry.AppState;
import lorviDex.toggle.ButtonBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A button that shows the value of a bound item as text.
 * A click opens a value panel, or a text editor when editOnClick is set;
 * the index event opens the text editor when confirmOnRelease is set.
 */
public final class DelaySlider extends ButtonBase
        implements ValueListener, ClickListener, IndexListener {

    private Value item;
    public String displayText = "";
    private ValueRange range;
    public IndexListener listener;
    public ClickListener clickListener;
    public final String title;
    /**
     * Package-private so DelayPanel can turn it off. When true, the index event also opens the
     * text editor.
     */
    boolean confirmOnRelease = true;
    public boolean editOnClick = false;

    private final TapGesture touchHandler = new TapGesture(this, this, this);

    @Override
    public final void dataChanged(final Object newValue, final Object oldValue,
                                  final Object source) {
        // The bound item must hold a Float, or this cast throws.
        updateDisplay((Float) newValue);
    }

    public DelaySlider(final GameRoot owner, final String title) {
        super(owner, "");
        this.title = title;
    }

    /**
     * Binds an item using its default range.
     *
     * @param item the value to bind to
     */
    public final void bindItem(final Value item) {
        bindItemWithRange(item, item.getRange());
    }

    /**
     * Binds an item with a specific range and updates display.
     *
     * @param item  the value to bind to
     * @param range the range to map values through
     */
    public final void bindItemWithRange(final Value item, final ValueRange range) {
        this.item = item;
        this.range = range;
        // The span text, from position 0 to position 1 of the range, is passed to the editor
        // dialog as its third argument.
        displayText = range.format(0.0f) + " - " + range.valueAt(1.0f);
        item.addListener(this);
        // Shows the current value at once instead of waiting for the first change event.
        updateDisplay((Float) item.getValue());
    }

    @Override
    public final void invalidate() {
        if (item != null) {
            item.removeListener(this);
            // With item cleared, later clicks and index events return early.
            item = null;
            range = null;
        }
    }

    @Override
    public final boolean touchDown(final float x, final float y,
                                       final int button) {
        touchHandler.touchDown();
        return true;
    }

    @Override
    public final void touchDragged(final float x, final float y) {
        touchHandler.onDrag(x, y);
    }

    @Override
    public final void touchUp(final float x, final float y,
                                  final int pointer) {
        touchHandler.release();
    }


    /** Parses typed text and applies it to the bound item; returns false if it is not a number. */
    private boolean applyTypedValue(final String typed) {
        // Accepts a decimal comma, so "12,5" parses as 12.5.
        final String text = typed.replace(',', '.');
        try {
            final float rawValue = Float.parseFloat(text);
            // Limits the result to a position in 0..1. If range.clamp returns 1.7, 1.0 is used; if
            // it returns -0.2, 0.0 is used.
            final float clamped = Math.min(1.0F, Math.max(0.0F, range.toPosition(rawValue)));
            final float step = range.quantize(clamped);
            final float favorite = range.toRaw(step);
            item.setValue(Float.valueOf(favorite), this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Updates display with the delay time string at the given position on the range.
     *
     * @param value the value to display
     */
    private void updateDisplay(final Float value) {
        // range is null before binding and after dispose; the text then stays as it is.
        if (range != null) {
            final Float position = range.fromRaw(value);
            setText(range.valueAt(position.floatValue()));
        }
    }

    @Override
    public final void onClick(final int position) {
        // The click listener is told before the item check, so it fires even when nothing is
        // bound.
        if (clickListener != null) {
            clickListener.onClick(0);
        }
        if (item == null) return;
        if (editOnClick) {
            openEditor();
            return;
        }
        final ProgressLabel panel = new ProgressLabel(owner);
        panel.prefix = title;
        panel.bind(item, range);
        panel.show();
    }

    @Override
    public final void onIndex(final int i) {
        // The listener always receives 0, whatever index arrived, and is told even when nothing is
        // bound.
        if (listener != null) {
            listener.onIndex(0);
        }
        if (item == null) return;
        if (confirmOnRelease) {
            openEditor();
        }
    }

    /**
     * Opens a dialog where the user can type the value.
     */
    private void openEditor() {
        if (item == null) return;

        final HostContext host = AppState.tracker.getHost();
        // The dialog is prefilled with the current value, turned into a range position and
        // formatted.
        final String value = range.format(range.fromRaw((Float) item.getValue()));
        final ChoiceView dialog = host.openChannel(
                title, value, displayText, "Ok");
        final List<CharMatcher> validators = new ArrayList<>();
        validators.add(new DecimalMatcher());
        dialog.setItems(validators);
        dialog.addTextEntryListener(text -> applyTypedValue(text));
        dialog.clear();
    }
}
