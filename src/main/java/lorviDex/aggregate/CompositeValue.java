/*
 * Base for a value that aggregates a list of child Values: it subscribes itself to each child, and
 * subclasses recompute the aggregate in dataChanged and store it with setValue(…, this). A write
 * coming from anywhere else is first pushed down to the children through applyValue, then stored
 * and announced.
 */
package lorviDex.aggregate;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

import java.util.ArrayList;
import java.util.List;

public abstract class CompositeValue extends ObservableValue implements ValueListener {

    protected final List items = new ArrayList();

    /**
     * Pushes an externally written aggregate down onto the children.
     */
    protected abstract void applyValue(Object newValue);

    public CompositeValue(Object value) {
        super(value);
    }

    public final int size() {
        return items.size();
    }

    public void addObserver(Value observer) {
        if (observer == null) return;
        items.add(observer);
        observer.addListener(this);
        dataChanged(null, null, null);
    }

    public final void removeObserver(int index) {
        // Indexes at or beyond the end are ignored.
        if (index < items.size()) {
            ((Value) items.get(index)).removeListener(this);
            items.remove(index);
            dataChanged(null, null, null);
        }
    }

    public void clearObservers() {
        for (Value item : (List<Value>) items) {
            item.removeListener(this);
        }
        items.clear();
    }

    @Override
    public final void setValue(Object value, Object source) {
        // Writes tagged with this come from the subclass's own recomputation, so they skip the
        // push-down.
        if (source != this) {
            applyValue(value);
        }
        this.value = value;
        notifyListeners(source);
    }
}
