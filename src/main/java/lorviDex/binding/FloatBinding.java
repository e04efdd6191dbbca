/*
 * Links a control to a float option value obtained from a BindingSource, taking the value range
 * from the option's control. It reads the stored float as raw or as a 0–1 position, writes
 * positions with inversion, clamping and snapping, and cycles multi-choice options on toggle. It
 * also fills the [bpm] and [value] placeholders in labels. Any change to the bound value refreshes
 * the control through dataChanged.
 */
package lorviDex.binding;

import lorviDex.control.Action;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.options2.Option;
import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public class FloatBinding extends ValueControlBase implements ValueListener {

    /**
     * bind clears this when the source has no descriptor, so a non-null parameter implies a
     * non-null descriptor.
     */
    protected Value parameter;
    protected Option descriptor;
    protected ValueRange valueRange;
    private final Smoother smoother = new Smoother();
    protected final Action control;

    public FloatBinding(Action parentControl) {
        this.control = parentControl;
    }

    @Override
    public final float getNormalizedValue() {
        if (this.parameter != null) {
            float value = (Float) this.parameter.getValue();
            return this.valueRange.fromRaw(value);
        } else {
            return 0.0f;
        }
    }

    @Override
    public final float getRawValue() {
        if (this.parameter != null) {
            return (Float) this.parameter.getValue();
        } else {
            return 0.0f;
        }
    }

    /**
     * Reports on or off only for options with at most two choices, where a position of 0.5 or more
     * counts as on; every other option reports false.
     */
    @Override
    public boolean isActive() {

        if (this.descriptor != null) {
            if (this.descriptor.choices != null) {
                if (this.descriptor.choices.length <= 2) {
                    return this.getNormalizedValue() >= 0.5f;
                }
            }
        }

        return false;
    }

    @Override
    public final void toggle() {

        if (this.descriptor == null) {
            return;
        }

        // A checked option runs the smoother's action instead of changing the value.
        if (this.descriptor.checked) {
            this.smoother.action.run();
            return;
        }

        if (this.descriptor.choices == null || this.parameter == null) {
            return;
        }

        int choiceCount = this.descriptor.choices.length;
        // The converted value is treated as a choice index, advanced by one and wrapped to 0 on
        // reaching the choice count: with 3 choices, 2 becomes 3, which is not below 3, so it
        // becomes 0.
        float normValue = this.valueRange.toNormalized((Float) this.parameter.getValue());

        normValue += 1.0f;
        if (!(normValue < choiceCount)) {
            normValue = 0.0f;
        }

        this.parameter.setValue(this.valueRange.fromNormalized(normValue), this);
    }

    @Override
    public final void stepUp(int multiplier) {

        if (this.parameter == null) {
            return;
        }

        // Adds the scaled step to the position and clamps it to 0–1 without snapping or inversion:
        // position 0.95 with step 0.1 gives 1.05, which is stored as 1.0.
        float value = Math.max(0.0f, Math.min(1.0f, this.valueRange.fromRaw(
                ((Float) this.parameter.getValue()))
                + (this.valueRange.step * multiplier)));
        this.parameter.setValue(this.valueRange.toRaw(value), this);
    }

    @Override
    public final void stepDown(int multiplier) {

        if (this.parameter == null) {
            return;
        }

        float value = Math.max(0.0f, Math.min(1.0f, this.valueRange.fromRaw(
                ((Float) this.parameter.getValue()))
                - (this.valueRange.step * multiplier)));
        this.parameter.setValue(this.valueRange.toRaw(value), this);
    }

    /**
     * Without choices, the requested state is ignored and the value is toggled; with choices,
     * position 1 or 0 is written. The result is false either way.
     */
    @Override
    public final boolean setOn(boolean on) {
        if (this.parameter == null) {
            return false;
        }
        if (this.descriptor.choices == null) {
            this.toggle();
            return false;
        } else {
            this.parameter.setValue(this.valueRange.toRaw(on ? 1.0f : 0.0f), this);
            return false;
        }
    }

    @Override
    public final void setNormalized(float normValue) {
        if (this.parameter == null) {
            return;
        }

        float value = normValue;
        if (this.control.isInverted()) {
            value = 1.0f - value;
        }

        value = this.valueRange.clamp(value);
        value = this.valueRange.snap(value);
        value = this.valueRange.toRaw(value);

        this.parameter.setValue(value, this);
    }

    @Override
    public final void setRaw(float rawValue) {
        if (this.parameter == null) {
            return;
        }

        this.parameter.setValue(rawValue, this);
    }

    /**
     * Empty when no descriptor was bound, and "??" when the descriptor has no range control.
     */
    public final String getLabel() {

        if (this.descriptor == null) {
            return "";
        }

        if (this.descriptor.control == null) {
            return "??";
        }

        return this.descriptor.control.getLabel();
    }

    /**
     * Returns the label untouched until a range is set; otherwise [bpm] is replaced before
     * [value].
     */
    public final String format(String label) {

        if (this.valueRange == null) {
            return label;
        }

        if (label.contains("[bpm]")) {
            float interval = this.valueRange.toDisplayValue(this.valueRange.fromRaw(((Float) this.parameter.getValue())));
            // Turns the display value into a period in milliseconds: seconds are multiplied by
            // 1000 and hertz become 1000 / f, so 0.5 s and 2 Hz both give 500 ms, which becomes
            // 60000 / 500 = 120 beats per minute. Other units are taken as milliseconds already.
            if (" s".equals(this.descriptor.label))
                interval *= 1000.0f;
            else if (" Hz".equals(this.descriptor.label))
                interval = ((1.0f / interval) * 1000.0f);

            // period in milliseconds to beats per minute
            double delayMilli = interval;
            delayMilli = 60000 / delayMilli;
            delayMilli = (delayMilli * 4) / 4;
            label = label.replace("[bpm]", TimeFormat.formatFixed((float) delayMilli, 0, false));
        }

        if (label.contains("[value]")) {
            float value = this.valueRange.fromRaw(((Float) this.parameter.getValue()));
            label = label.replace("[value]", this.valueRange.format(value));
        }

        return label;
    }

    @Override
    public final ValueRange getValueRange() {
        return this.valueRange;
    }

    /**
     * Registers the smoother and this listener, and adopts the option's range control, only when
     * the source supplies a descriptor. With no descriptor, the parameter is dropped and the
     * previous range is kept.
     */
    public void bind(BindingSource source) {
        this.parameter = source.getParameter();
        this.descriptor = source.getDescriptor();
        if (this.descriptor == null) {
            this.parameter = null;
        } else {
            this.smoother.bind(this.parameter, this.descriptor);
            this.parameter.addListener(this);
            this.valueRange = this.descriptor.control;
        }
    }

    /**
     * Removes the listener and forgets the parameter; descriptor and range stay, so getLabel still
     * answers from the last option.
     */
    @Override
    public void unbind() {
        if (this.parameter != null) {
            this.parameter.removeListener(this);
        }
        this.parameter = null;
    }

    @Override
    public void dataChanged(Object owner, Object value, Object oldValue) {
        this.control.refresh(true, true);
    }
}
