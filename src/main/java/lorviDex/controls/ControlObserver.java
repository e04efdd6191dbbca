/*
 * Listens to the host value, and on each change enables or disables the control's widget through
 * computeVisibility, doing nothing while no widget exists.
 */
package lorviDex.controls;

import lorviDex.observable.ValueListener;

final class ControlObserver implements ValueListener {
    final AbstractControl control;

    private ControlObserver(AbstractControl control) {
        this.control = control;
    }

    ControlObserver(AbstractControl control, byte unused) {
        this(control);
    }

    @Override
    public final void dataChanged(Object src, Object item, Object itemZ) {
        if (control.view != null) {
            control.view.setEnabled(control.computeVisibility());
        }
    }
}
