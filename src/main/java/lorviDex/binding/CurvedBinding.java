/*
 * Links a control to a float parameter, converting between the raw stored value and a 0–1 position
 * through the parameter's range. Inversion is applied on the normalized side only. Raw reads and
 * writes bypass it, and toggle and setOn leave the value alone.
 */
package lorviDex.binding;

import lorviDex.control.Action;

public final class CurvedBinding extends ParameterBinding {

    public CurvedBinding(Action parentControl) {
        super(parentControl);
    }

    @Override
    public final float getNormalizedValue() {
        if (this.parameter == null) return 0.0f;
        float value = this.valueRange.fromRaw((Float) this.parameter.getValue());
        if (this.control.isInverted()) return 1.0f - value;
        return value;
    }

    @Override
    public final float getRawValue() {
        if (this.parameter == null) {
            return 0.0f;
        } else {
            return (Float) this.parameter.getValue();
        }
    }

    /**
     * The curve is applied only here, to the already inverted position, and the result is compared
     * with 0.5; getNormalizedValue itself returns the uncurved position.
     */
    @Override
    public final boolean isActive() {

        float value = this.getNormalizedValue();
        value = this.valueRange.applyCurve(value);
        return value > .5f;
    }

    @Override
    public final void toggle() {

    }

    @Override
    public final void stepUp(int multiplier) {

        if (this.parameter == null) {
            return;
        }

        // Steps in normalized units from the inverted position, and setNormalized inverts back. On
        // an inverted control with stored position 0.3 and step 0.1, stepUp moves the shown 0.7 to
        // 0.8 and stores 0.2.
        float value = this.getNormalizedValue();
        value += (this.valueRange.step * multiplier);
        this.setNormalized(value);
    }

    @Override
    public final void stepDown(int multiplier) {

        if (this.parameter == null) {
            return;
        }

        float value = this.getNormalizedValue();
        value -= (this.valueRange.step * multiplier);
        this.setNormalized(value);
    }

    @Override
    public final boolean setOn(boolean on) {
        return false;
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

    /**
     * Stores the value as given, with no inversion, clamping or snapping.
     */
    @Override
    public final void setRaw(float rawValue) {

        if (this.parameter == null) {
            return;
        }

        this.parameter.setValue(rawValue, this);
    }
}
