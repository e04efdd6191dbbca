/*
 * On any change of a watched value, asks its UsbPlayerControl to refresh with false and true;
 * registered on the tape file value.
 */
package lorviDex.control3;

import lorviDex.observable.ValueListener;

final class TimeListener implements ValueListener {
    final UsbPlayerControl owner;

    TimeListener(UsbPlayerControl owner) {
        this.owner = owner;
    }

    @Override
    public final void dataChanged(Object source, Object value, Object context) {
        owner.refresh(false, true);
    }
}
