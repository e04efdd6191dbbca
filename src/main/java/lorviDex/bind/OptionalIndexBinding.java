/*
 * Read-only Integer index that is -1 unless a condition is true. The selection's index becomes the
 * source and its enabled value the condition. While listeners exist, a change in either one
 * re-notifies them with the recomputed index; condition changes arrive through ForwardingListener.
 */
package lorviDex.bind;

import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.layer.BindingPair;

public final class OptionalIndexBinding extends BindingBase {

    private final Value condition;
    private final ForwardingListener forwarder = new ForwardingListener(this, (byte) 0);

    public OptionalIndexBinding(BindingPair selection) {
        this(selection.index, selection.enabled);
    }

    private OptionalIndexBinding(Value source, Value condition) {
        super(source);
        this.condition = condition;
    }

    @Override
    public final void addListener(ValueListener vl) {
        // Checked before super adds the listener, so the condition gets the forwarder once,
        // alongside the source subscription.
        if (observers.size() == 0) {
            condition.addListener(forwarder);
        }
        super.addListener(vl);
    }

    @Override
    public final void removeListener(ValueListener vl) {
        super.removeListener(vl);
        if (observers.size() == 0) {
            condition.removeListener(forwarder);
        }
    }

    @Override
    public final void dispose() {
        condition.removeListener(forwarder);
        super.dispose();
    }

    @Override
    public final Object getValue() {
        boolean enabled = ((Boolean) condition.getValue()).booleanValue();
        if (enabled) return (Integer) source.getValue();
        // E.g. enabled false gives -1 whatever the source index is.
        return -1;
    }

    @Override
    public final void setValue(Object value, Object originSource) {
        // Read-only binding
    }

}
