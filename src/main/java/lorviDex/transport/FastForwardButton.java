/*
 * Fast-forward button over the tape state: it is lit while the state is 5, and a press from state
 * 1 or 2 writes 5.
 */
package lorviDex.transport;

import lorviDex.observable.Value;

public final class FastForwardButton extends TransportButton {
    @Override
    public final void dataChanged(final Object newValue, final Object oldValue, final Object context) {
        super.setValue((Integer) newValue == 5, this);
    }

    public FastForwardButton(final Value stateValue) {
        super(stateValue);
        label = "FF";
    }

    @Override
    public final void setValue(final Object newValue, final Object context) {
        // Presses in any other state do nothing, and the pressed value itself is never read.
        switch ((Integer) source.getValue()) {
            case 1:
            case 2:
                source.setValue(5, this);
        }
    }
}
