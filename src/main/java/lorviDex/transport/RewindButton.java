/*
 * Rewind button over the tape state: it is lit while the state is 6, a press from state 1 or 2
 * writes 6, and other states ignore the press.
 */
package lorviDex.transport;

import lorviDex.observable.Value;

public final class RewindButton extends TransportButton {
    @Override
    public final void dataChanged(final Object newValue, final Object oldValue, final Object context) {
        super.setValue((Integer) newValue == 6, this);
    }

    public RewindButton(final Value stateValue) {
        super(stateValue);
        label = "REW";
    }

    @Override
    public final void setValue(final Object newValue, final Object context) {
        switch ((Integer) source.getValue()) {
            case 1:
            case 2:
                source.setValue(6, this);
        }
    }
}
