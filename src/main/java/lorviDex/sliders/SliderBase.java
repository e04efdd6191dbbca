package lorviDex.sliders;

import lorviDex.range.ValueRange;
import lorviDex.gesture.DragGesture;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.FloatValueListener;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PositionListener;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ConstantValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.panels.PanelFactory;
import lorviDex.panels.ProgressLabel;
import lorviDex.session2.MixerSession;
import lorviDex.settings2.KnobConfig;
import lorviDex.text2.Label;

/**
 * Base class for sliders that map dragging to a value along a range.
 * Subclasses provide the rendering and handle the slider's base shape.
 */
public abstract class SliderBase
        extends BaseWidget
        implements ValueListener, ClickListener, PositionListener,
        FloatValueListener, IndexListener, PanelFactory {

    protected KnobConfig style;
    public Value item;
    public ValueRange range;
    public PanelFactory menuHandler;
    protected boolean active;
    protected final DragGesture touchHandler;
    public final Label valueLabel;
    protected final Label valueText;
    protected float value;
    public boolean dragging;
    protected boolean interactive;
    public boolean locked;

    @Override
    public void dataChanged(final Object newValue, final Object oldValue, final Object source) {
        applyValue((Float) newValue, source);
    }

    public SliderBase(final GameRoot owner) {
        super(owner);
        // item is never null after construction or dispose. An unbound slider points at ZERO, so
        // onFloat and onPointerUp can call it.
        item = ConstantValue.ZERO;
        dragging = false;
        interactive = true;
        // By default the value menu is built by create() below, with this slider's style.
        menuHandler = this;
        locked = false;
        valueLabel = new Label(this.owner, "", 0, 0);
        valueText = new Label(this.owner, "", 0, 0);
        touchHandler = new DragGesture(this, this, this, this, this);
        // Falls back to a default KnobConfig when the owner has no session.
        final MixerSession session = owner.context.getService();
        if (session == null) {
            style = new KnobConfig();
        } else {
            style = session.settings.knobSettings;
        }
    }

    /**
     * Applies the given style, replacing any previous one.
     *
     * @param config the config to use
     */
    public final void setStyle(final KnobConfig config) {
        style = config;
    }

    /**
     * Assigns a range to the widget.
     *
     * @param range the value range
     */
    public final void setRange(final ValueRange range) {
        // range is set before applyValue, because applyValue does nothing while range is null.
        this.range = range;
        float baseSize = getBaseSize();
        if (item != null) {
            // Drag sensitivity scales with the range. A base size of 0.09 with scale 2 gives 0.18.
            baseSize = getBaseSize() * range.getScale();
            applyValue((Float) item.getValue(), null);
        }
        final int sensitivity = style.knobRatio;
        final float knobRatio;
        // An out-of-table knobRatio uses entry 4, so the table must hold at least five entries.
        if (sensitivity >= 0 && sensitivity < KnobConfig.knobRatioTable.length) {
            knobRatio = KnobConfig.knobRatioTable[sensitivity];
        } else {
            knobRatio = KnobConfig.knobRatioTable[4];
        }
        // Worked case: base 0.18 and a ratio of 2 give a drag sensitivity of 0.36.
        final float deltaMax = baseSize * knobRatio;
        touchHandler.sensitivity = deltaMax;
        // Drag moves smaller than one range step are held back by the gesture's threshold.
        touchHandler.threshold = range.step;
    }

    /**
     * Assigns a source for the widget's text label.
     *
     * @param source the label to use
     */
    public final void setValueSource(final Value source) {
        valueLabel.setSource(source);
    }

    /**
     * Binds the widget to a {@link Value} and a default label.
     *
     * @param item an observable value
     */
    public final void bindItem(final Value item) {
        if (item == null) {
            setEnabled(false);
            return;
        }
        range = item.getRange();
        // This sets the range field; the other bind variants only set it through setRange.
        bind(item, range, range.getLabel());
    }

    /**
     * Binds the widget to a {@link Value} and a custom label.
     *
     * @param item  an observable value
     * @param label the label to use
     */
    public final void bindItemWithLabel(final Value item,
                                        final String label) {
        if (item == null) {
            setEnabled(false);
            return;
        }
        final ValueRange range = item.getRange();
        bind(item, range, label);
    }

    /**
     * Binds the widget to a {@link Value} and a range.
     *
     * @param item  an observable value
     * @param range the range to use
     */
    public final void bindItemWithRange(final Value item,
                                        final ValueRange range) {
        if (item == null) {
            setEnabled(false);
            return;
        }
        bind(item, range, range.getLabel());
    }

    /**
     * Binds the widget to a {@link Value}.
     *
     * @param item  an observable value
     * @param range the range to use
     * @param label the label to use
     */
    public void bind(final Value item,
                     final ValueRange range, final String label) {
        if (item == null) {
            setEnabled(false);
            return;
        }
        setEnabled(true);
        setLabelText(label);
        this.item = item;
        item.addListener(this);
        // A null range keeps the previous range and drag settings.
        if (range != null) {
            setRange(range);
        }
    }

    @Override
    public void invalidate() {
        valueLabel.invalidate();
        if (item != null) {
            item.removeListener(this);
            item = ConstantValue.ZERO;
        }
    }

    /**
     * Sets the text displayed next to the slider, if there is no bound name.
     *
     * @param label the text
     */
    public final void setLabelText(final String label) {
        // A label bound to a source keeps showing that source, and this text is dropped.
        if (!valueLabel.hasSource()) {
            valueLabel.setText(label);
        }
    }

    /**
     * Converts the given value to a position and shows it.
     *
     * @param newValue the value in universal range
     * @param source   the source object
     */
    public void applyValue(final Float newValue, final Object source) {
        // Outside updates are ignored while dragging so the handle does not jump under the finger.
        // Echoes of this slider's own writes are skipped, since the position is already shown.
        if (dragging || source == this || range == null) {
            return;
        }
        setValue(range.fromRaw(newValue.floatValue()));
    }

    @Override
    public final boolean touchDown(final float x, final float y, final int pointer) {
        if (item == null) {
            return false;
        }
        // dragging is set first so change events during the drag are ignored.
        dragging = true;
        touchHandler.startDrag(x, y);

        return true;
    }

    @Override
    public final void touchDragged(final float x, final float y) {
        if (!dragging) {
            return;
        }
        touchHandler.onDrag(x, y);
    }

    @Override
    public final void touchUp(final float x, final float y, final int pointer) {
        if (!dragging) {
            return;
        }
        dragging = false;
        touchHandler.release();
        // Re-quantizes the final position and commits it once, with this as source so the echo is
        // skipped. An unbound slider (ConstantValue.ZERO, no range) takes the position itself.
        setValue(value);
        if (item != null) {
            item.setValue(Float.valueOf(range != null ? range.toRaw(value) : value), this);
        }
    }

    @Override
    public final void setFocused(final boolean active) {
        this.active = active;
    }

    /**
     * Holds a position to 0..1, shows its text and applies it to the widget.
     *
     * @param position the position on the range
     */
    public void setValue(final float position) {
        // The position is held to 0..1, so the shown text and the stored value come from the same
        // position. It is not snapped to the range's step here: a drag adds its moves to it, and a
        // move under half a step would snap back each time.
        value = ValueRange.fromFraction(position);
        if (range != null) {
            valueText.setText(range.valueAt(value));
        }
        applyPosition(value);
    }

    protected abstract void applyPosition(float angle);

    @Override
    public void onFloat(final float delta) {
        // Each fine step is written straight to the item, even mid-drag. A slider with no range
        // yet ignores fine steps.
        if (range == null) {
            return;
        }
        setValue(value + range.scaleDelta(delta));
        item.setValue(Float.valueOf(range.toRaw(value)), this);
    }

    @Override
    public void onClick(final int i) {
        handleAction(style.clickAction);
    }

    @Override
    public final void onPosition(final int i) {
        handleAction(style.doubleClickAction);
    }

    @Override
    public final void onIndex(final int i) {
        handleAction(style.longClickAction);
    }

    /**
     * Creates the value panel for this widget using its style.
     *
     * @param root the layout manager to use
     */
    @Override
    public final ProgressLabel create(final GameRoot root) {
        return new ProgressLabel(root, style);
    }

    @Override
    public void layout() {

    }

    @Override
    public void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha) {

    }

    @Override
    public final boolean canFocus() {
        return true;
    }

    protected abstract float getBaseSize();

    /**
     * Shows the default position (action 2) or opens the value menu (action 1).
     *
     * @param i the action integer
     */
    private void handleAction(final int i) {
        // Action 2 only moves the shown position to the default; the item is not written. Codes
        // other than 1 and 2 do nothing.
        if (i == 2) {
            if (range != null) {
                setValue(range.getDefault());
            }
            return;
        }
        if (i == 1) {
            if (item != null) {
                openMenu();
            }
            return;
        }
    }

    /**
     * Opens the value menu created by the menu handler, unless locked.
     */
    protected void openMenu() {
        // locked blocks only the menu; dragging and fine steps still change the value.
        if (range != null && !locked) {
            final ProgressLabel panel = menuHandler.create(owner);
            panel.bind(item, range);
            panel.show();
        }
    }
}
