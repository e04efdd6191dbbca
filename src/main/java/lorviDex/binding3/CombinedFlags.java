/*
 * Packs a list of boolean values into one integer and keeps both sides in sync. Writing the
 * integer pushes each bit out to its input, and a change on any input rebuilds the integer from
 * all inputs.
 */
package lorviDex.binding3;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

// Bit i of the integer value mirrors the boolean value of inputs[i].
public final class CombinedFlags extends ObservableValue implements ValueListener {

    private final Value[] inputs;

    public CombinedFlags(Value[] inputs) {
        super(0);
        this.inputs = inputs;
        for (Value input : inputs) {
            input.addListener(this);
        }
    }

    @Override
    public final void setValue(Object value, Object source) {
        updateBits((Integer) value, source);
    }

    private void updateBits(Integer value, Object source) {
        super.setValue(value, source);

        // Updates that come from the inputs themselves (source this) stop here, so the inputs are
        // not written back while they are being read.
        if (source == this) {
            return;
        }

        for (int i = 0, c = inputs.length; i < c; i++) {
            // Example: value 6 sets inputs[0] false and inputs[1] and inputs[2] true, passing the
            // caller's source on unchanged.
            inputs[i].setValue((value & (1 << i)) != 0, source);
        }
    }

    @Override
    public final void dataChanged(Object value, Object oldValue, Object source) {
        int result = 0;
        // Each input must hold a Boolean, and inputs [true, false, true] give 5. Shift counts wrap
        // at 32, so bit positions stay distinct only for up to 32 inputs.
        for (int i = 0, c = inputs.length; i < c; i++) {
            if ((boolean) inputs[i].getValue()) {
                result |= (1 << i);
            }
        }
        updateBits(result, this);
    }
}
