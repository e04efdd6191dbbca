/*
 * Base for boolean buttons that mirror an integer state value. Subclasses publish a lit flag and a
 * label through super.setValue in dataChanged, and override setValue so that a press becomes a
 * write to the state.
 */
package lorviDex.transport;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

public abstract class TransportButton extends ObservableValue implements ValueListener {
    protected final Value source;
    protected String label;

    protected TransportButton(final Value stateValue) {
        this(stateValue, true);
    }

    /**
     * With call true, the subclass dataChanged runs here, before the subclass constructor body, so
     * fields assigned in that body are still unset at that point.
     */
    protected TransportButton(final Value stateValue, final boolean call) {
        super(false);
        source = stateValue;
        if (call) {
            dataChanged(source.getValue(), null, source);
        }
    }

    public final String getText() {
        return label;
    }

    @Override
    public final void addListener(final ValueListener listener) {
        // The source is watched only while this button has listeners. The first listener
        // subscribes and refreshes from the current state, catching up on changes made while
        // unwatched.
        if (listeners.size() == 0) {
            source.addListener(this);
            dataChanged(source.getValue(), null, source);
        }
        super.addListener(listener);
    }

    @Override
    public final void removeListener(final ValueListener listener) {
        super.removeListener(listener);
        if (listeners.size() == 0) {
            source.removeListener(this);
        }
    }

    @Override
    public final void clearListeners() {
        super.clearListeners();
        source.removeListener(this);
    }
}
