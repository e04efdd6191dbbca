/*
 * Refreshes its owning control on each change, but only while that control's bound flag is set;
 * notifications at other times are dropped. The byte constructor argument is ignored.
 */
package lorviDex.control;

import lorviDex.observable.ValueListener;

final class ControlBindingListener implements ValueListener {

    final Action owner;

    private ControlBindingListener(Action parentControl) {
        this.owner = parentControl;
    }

    ControlBindingListener(Action parentControl, byte unused) {
        this(parentControl);
    }

    @Override
    public final void dataChanged(Object owner, Object value, Object oldValue) {
        if (this.owner.bound) {
            this.owner.refresh(true, true);
        }
    }
}
