/*
 * On any change of a watched value, asks its UsbPlayerControl to refresh with false and true;
 * registered on elapsed and remaining time.
 */
package lorviDex.control3;

import lorviDex.observable.ValueListener;

final class StateListener implements ValueListener {
    final UsbPlayerControl owner;

    StateListener(UsbPlayerControl owner) {
        this.owner = owner;
    }

    @Override
    public final void dataChanged(Object source, Object value, Object context) {
        owner.refresh(false, true);
    }
}
