/*
 * Refreshes the control of its owning SelectorBinding whenever the part that binding observes
 * changes. The package constructor ignores its byte argument and delegates to the private one.
 */
package lorviDex.binding;

import lorviDex.observable.ValueListener;

final class SelectorObserver implements ValueListener {

    final SelectorBinding owner;

    private SelectorObserver(SelectorBinding parentBinding) {
        this.owner = parentBinding;
    }

    SelectorObserver(SelectorBinding parentBinding, byte unused) {
        this(parentBinding);
    }

    @Override
    public final void dataChanged(Object owner, Object value, Object oldValue) {
        this.owner.control.refresh(true, true);
    }
}
