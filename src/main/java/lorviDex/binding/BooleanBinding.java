/*
 * Links a control to a Boolean parameter that reads as 1 or 0 and is written only while the
 * control is enabled and a parameter is bound. Inversion is applied on both read and write, so a
 * written state reads back unchanged.
 */
package lorviDex.binding;

import lorviDex.control.Action;

public final class BooleanBinding extends ParameterBinding {

    public BooleanBinding(Action parentControl) {
        super(parentControl);
    }

    @Override
    public final float getNormalizedValue() {
        return this.isActive() ? 1.0f : 0.0f;
    }

    @Override
    public final float getRawValue() {
        return this.getNormalizedValue();
    }

    @Override
    public final boolean isActive() {
        // an inverted control reports the opposite of the stored flag
        return (this.parameter != null)
                && (this.control.isInverted() ^ (Boolean) this.parameter.getValue());
    }

    @Override
    public final void toggle() {
        // isActive already applies inversion and setOn applies it again, so toggling flips the
        // stored flag whether or not the control is inverted.
        this.setOn(!this.isActive());
    }

    @Override
    public final void stepUp(int multiplier) {

    }

    @Override
    public final void stepDown(int multiplier) {

    }

    @Override
    public final boolean setOn(boolean on) {

        if (this.control.isEnabled()) {
            if (this.parameter != null) {

                // Undoes the inversion that isActive applies, so setOn(true) on an inverted
                // control stores false and isActive then reports true.
                if (this.control.isInverted()) {
                    on = !on;
                }

                parameter.setValue(on, this);
            }
        }

        return false;
    }

    @Override
    public final void setNormalized(float normValue) {

        if (this.control.isEnabled()) {
            if (this.parameter != null) {
                // A value above 0.5 reads back as true. Exactly 0.5 reads back as false.
                parameter.setValue((normValue > .5f) ^ this.control.isInverted(), this);
                return;
            }
        }
    }

    /**
     * Raw values go through the same 0.5 threshold, so a raw 0.7 stores true on a control that is
     * not inverted.
     */
    @Override
    public final void setRaw(float rawValue) {
        this.setNormalized(rawValue);
    }
}
