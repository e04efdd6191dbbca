/*
 * Stop button: it is lit while the tape state is 0, and every press writes 0 whatever the current
 * state.
 */
package lorviDex.transport;

import lorviDex.observable.Value;

public final class StopButton extends TransportButton {
    @Override
    public final void dataChanged(final Object newValue, final Object oldValue, final Object context) {
        super.setValue((Integer) newValue == 0, this);
    }

    public StopButton(final Value stateValue) {
        super(stateValue);
        label = "Stop";
    }

    @Override
    public final void setValue(final Object newValue, final Object context) {
        source.setValue(0, this);
    }
}
