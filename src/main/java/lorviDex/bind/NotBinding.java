/*
 * Boolean negation of a source Value: reads return the opposite of the source, and external writes
 * store the value and write its negation to the source. It subscribes to the source only while it
 * has listeners. Each source notification refreshes the stored value.
 */
package lorviDex.bind;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

public final class NotBinding extends ObservableValue implements ValueListener {

    private final Value source;

    public NotBinding(Value source) {
        super(Boolean.FALSE);
        this.source = source;
        updateFrom((Boolean) source.getValue());
    }

    @Override
    public final void addListener(ValueListener vl) {
        super.addListener(vl);
        // Subscribes on the first listener only.
        if (listeners.size() == 1)  {
            source.addListener(this);
        }
    }

    @Override
    public final void clearListeners() {
        super.clearListeners();
        source.removeListener(this);
    }

    @Override
    public final void removeListener(ValueListener vl) {
        super.removeListener(vl);
        if (listeners.size() == 0) {
            source.removeListener(this);
        }
    }

    @Override
    public final Object getValue() {
        // Computed from the source on every read, not from the stored value.
        boolean value = ((Boolean) source.getValue()).booleanValue();
        return Boolean.valueOf(!value);
    }

    @Override
    public final void setValue(Object value, Object source) {
        applyValue((Boolean) value, source);
    }

    @Override
    public final void dataChanged(Object oldValue, Object newValue, Object index) {
        updateFrom((Boolean) oldValue);
    }

    private void applyValue(Boolean newValue, Object source) {
        boolean flag = newValue.booleanValue();
        super.setValue(newValue, source);
        // Updates tagged with this come from source notifications and are not written back to the
        // source.
        if (source == this) return;
        this.source.setValue(Boolean.valueOf(!flag), source);
    }

    private void updateFrom(Boolean oldValue) {
        applyValue(Boolean.valueOf(!oldValue.booleanValue()), this);
    }
}
