/*
 * Observable integer mode that keeps two boolean values mutually exclusive. Writing a mode through
 * setValue pushes the matching pair of booleans. The switch also listens to both booleans, so an
 * outside change to either one recomputes the mode without writing back.
 */
package lorviDex.mixer4;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

/**
 * Mode 0 clears both switches, mode 1 sets only the first, mode 2 sets only the second.
 */
public final class PrePostSwitch extends ObservableValue implements ValueListener {

    private final Value el1;

    private final Value el2;

    @Override
    public final void setValue(final Object value, final Object newValue) {
        final int mode = (Integer) value;
        applyMode(mode, newValue);
    }

    @Override
    public final void dataChanged(final Object value, Object oldValue, final Object newValue) {
        // Ignores notifications whose second argument is this switch, because applyMode passes
        // this switch as the source of its own writes.
        if (oldValue == this) return;
        final Integer integer;
        // el2 takes priority, so when both are true the mode is 2.
        integer = (Boolean) el2.getValue() ? 2 : (Boolean) el1.getValue() ? 1 : 0;
        applyMode(integer, this);
    }

    public PrePostSwitch(Value el1, Value el2) {
        // Starts at mode 0, whatever the two values hold.
        super(0);
        this.el1 = el1;
        this.el2 = el2;
        el1.addListener(this);
        el2.addListener(this);
    }

    private void applyMode(final Integer value, final Object newValue) {
        // Only modes arriving from outside push writes; recomputed modes skip them and just update
        // the stored mode.
        if (newValue != this) {
            switch (value) {
                case 1:
                    el1.setValue(true, this);
                    el2.setValue(false, this);
                    break;
                case 2:
                    el1.setValue(false, this);
                    el2.setValue(true, this);
                    break;
                // Any mode other than 1 or 2 clears both values.
                default:
                    el2.setValue(false, this);
                    el1.setValue(false, this);
                    break;
            }
        }
        super.setValue(value, newValue);
    }
}
