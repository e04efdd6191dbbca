/*
 * Boolean output gated by a condition, with an optional secondary value and toggle scheduler. It
 * is false while the condition is false. It is true while the condition is true and the secondary
 * is absent or false. While both are true, toggler callbacks drive it. It listens to both inputs,
 * re-running refresh on each change, and detaches from them when its last listener goes. External
 * writes are routed back to the condition.
 */
package lorviDex.bind;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.timing.ToggleListener;
import lorviDex.timing.ToggleScheduler;

public final class ConditionalBinding extends ObservableValue implements ValueListener, ToggleListener {

    private final Value condition;
    private final Value secondary;
    private final ToggleScheduler toggler;
    /**
     * True while this binding is registered with the toggler, so it registers only once.
     */
    private boolean initialized = false;
    /**
     * Starts true because the constructor subscribes to both inputs.
     */
    private boolean attached = true;

    public ConditionalBinding(Value condition, Value secondary, ToggleScheduler toggler) {
        super(Boolean.FALSE);
        this.condition = condition;
        this.secondary = secondary;
        this.toggler = toggler;
        condition.addListener(this);
        if (secondary != null) {
            secondary.addListener(this);
        }
        refresh();
    }

    @Override
    public final void clearListeners() {
        super.clearListeners();
        detachSources();
    }

    @Override
    public final void addListener(ValueListener vl) {
        super.addListener(vl);
        // Re-subscribes and re-evaluates the inputs if an earlier removal detached them.
        if (!attached) {
            attached = true;
            condition.addListener(this);
            if (secondary != null) {
                secondary.addListener(this);
            }
            refresh();
        }
    }

    @Override
    public final void removeListener(ValueListener vl) {
        super.removeListener(vl);
        if (listeners.size() == 0) {
            detachSources();
        }
    }

    private void detachSources() {
        attached = false;
        condition.removeListener(this);
        if (secondary != null) {
            secondary.removeListener(this);
        }
    }

    private void refresh() {
        boolean baseValue = ((Boolean) condition.getValue()).booleanValue();
        if (!baseValue) {
            deactivateToggler();
            setOutput(Boolean.FALSE, this);
            return;
        }

        if (secondary != null && ((Boolean) secondary.getValue()).booleanValue()) {
            if (toggler == null) {
                setOutput(Boolean.FALSE, this);
                return;
            }
            // The output is left unchanged here; onToggle sets it from the scheduler's callbacks.
            if (!initialized) {
                activateToggler();
            }
            return;
        }

        deactivateToggler();
        setOutput(Boolean.TRUE, this);
    }

    @Override
    public final void setValue(Object value, Object source) {
        setOutput((Boolean) value, source);
    }

    private void setOutput(Boolean value, Object source) {
        super.setValue(value, source);
        // Internal updates from refresh and onToggle stop here; only external writes reach the
        // condition.
        if (source == this) return;
        Object secondaryValue = secondary != null ? secondary.getValue() : null;
        // While toggling is possible, an external write flips the condition instead of storing the
        // written value.
        if (secondary != null && ((Boolean) secondaryValue).booleanValue() && toggler != null) {
            boolean conditionValue = ((Boolean) condition.getValue()).booleanValue();
            condition.setValue(Boolean.valueOf(!conditionValue), source);
            return;
        }
        condition.setValue(value, source);
    }

    @Override
    public final void onToggle(boolean active) {
        setOutput(Boolean.valueOf(active), this);
    }

    private void activateToggler() {
        if (toggler == null) return;
        toggler.addListener(this);
        initialized = true;
    }

    private void deactivateToggler() {
        if (toggler == null) return;
        toggler.removeListener(this);
        initialized = false;
    }

    @Override
    public final void dataChanged(Object oldValue, Object newValue, Object index) {
        refresh();
    }
}
