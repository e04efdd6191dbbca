/*
 * Forwards change notifications from the condition of an OptionalIndexBinding into that binding,
 * so the binding's listeners are re-notified.
 */
package lorviDex.bind;

import lorviDex.observable.ValueListener;

final class ForwardingListener implements ValueListener {

    final OptionalIndexBinding owner;

    ForwardingListener(OptionalIndexBinding owner, byte dummy) {
        this(owner);
    }

    private ForwardingListener(OptionalIndexBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void dataChanged(Object oldValue, Object newValue, Object index) {
        // Only the second argument is passed on.
        owner.dataChanged(null, newValue, null);
    }
}
