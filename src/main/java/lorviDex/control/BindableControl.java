/*
 * Action whose value operations are handed to an optional ParameterBinding; with no binding, reads
 * give empty text, a null range, 0 or false, and writes do nothing. Boolean bindings are shown
 * through the state text, and others by formatting the normalized position with the binding's
 * range.
 */
package lorviDex.control;

import lorviDex.binding.BooleanBinding;
import lorviDex.binding.ParameterBinding;
import lorviDex.range.ValueRange;

abstract public class BindableControl extends Action {

    protected ParameterBinding binding;

    public BindableControl(String label, ControlContext context) {
        super(label, context);
    }

    @Override
    public final String getText() {
        if (this.binding == null) {
            return "";
        } else if (this.binding instanceof BooleanBinding) {
            return this.getStateText();
        } else {
            // Formats the normalized position, which for curved and selector bindings already has
            // inversion applied.
            return this.binding.getValueRange().format(this.getNormalizedValue());
        }
    }

    /**
     * Runs the base release first, then unbinds, which removes the binding's listener from its
     * value.
     */
    @Override
    public final void release() {
        super.release();
        if (this.binding != null) {
            this.binding.unbind();
        }
    }

    @Override
    public final ValueRange getValueRange() {
        if (this.binding == null) {
            return null;
        } else {
            return this.binding.getValueRange();
        }
    }

    @Override
    public final float getNormalizedValue() {
        if (this.binding == null) {
            return 0.0f;
        } else {
            return this.binding.getNormalizedValue();
        }
    }

    @Override
    public final boolean isActive() {
        return (this.binding != null) && this.binding.isActive();
    }

    @Override
    public final void toggle() {
        if (this.binding == null) return;
        this.binding.toggle();
    }

    @Override
    public final void stepUp(int multiplier) {
        if (this.binding == null) return;
        this.binding.stepUp(multiplier);
    }

    @Override
    public final void stepDown(int multiplier) {
        if (this.binding == null) return;
        this.binding.stepDown(multiplier);
    }

    @Override
    public final boolean setOn(boolean on) {
        if (this.binding == null) return false;
        // The binding's result is discarded and false is always returned.
        this.binding.setOn(on);
        return false;
    }

    @Override
    public final void setNormalized(float normValue) {
        if (this.binding == null) return;
        this.binding.setNormalized(normValue);
    }
}
