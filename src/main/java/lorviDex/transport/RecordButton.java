/*
 * Record button driven by the tape state: it is lit in states 3 and 4, labelled Pause in state 3
 * and REC otherwise.
 */
package lorviDex.transport;

import lorviDex.observable.Value;

public final class RecordButton extends TransportButton {
    @Override
    public final void dataChanged(final Object newValue, final Object oldValue, final Object context) {
        switch ((Integer) newValue) {
            case 3:
                super.setValue(true, this);
                label = "Pause";
                break;
            case 4:
                super.setValue(true, this);
                label = "REC";
                break;
            default:
                super.setValue(false, this);
                label = "REC";
        }
    }

    public RecordButton(final Value stateValue) {
        // Its label comes only from dataChanged, so the base constructor's initial refresh is what
        // first gives it one.
        super(stateValue);
    }

    @Override
    public final void setValue(final Object newValue, final Object context) {
        final int state = (Integer) source.getValue();
        // A press turns state 4 into 3 and turns state 0 or 3 into 4; other states ignore the
        // press.
        if (state == 4) {
            source.setValue(3, this);
        } else if (state == 0 || state == 3) {
            source.setValue(4, this);
        }
    }
}
