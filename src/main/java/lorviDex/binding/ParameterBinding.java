/*
 * Base for bindings that follow one Value, taking the range from that value and refreshing the
 * control whenever it changes.
 */
package lorviDex.binding;

import lorviDex.control.Action;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.range.ValueRange;

abstract public class ParameterBinding extends ValueControlBase implements ValueListener {

    protected final Action control;
    protected ValueRange valueRange;
    protected Value parameter;

    public ParameterBinding(Action parentControl) {
        this.control = parentControl;
    }

    public final void bind(Value value) {
        this.parameter = value;
        this.valueRange = value.getRange();
        value.addListener(this);
        // Fires the handler once at bind time, with the current value in the first slot and this
        // binding in the second. SelectorBinding relies on that order to read the pair and to skip
        // its extra refresh.
        this.dataChanged(value.getValue(), this, null);
    }

    @Override
    public void unbind() {
        if (this.parameter != null) {
            this.parameter.removeListener(this);
            this.parameter = null;
        }
        this.valueRange = null;
    }

    @Override
    public void dataChanged(Object owner, Object value, Object oldValue) {
        this.control.refresh(true, true);
    }

    @Override
    public final ValueRange getValueRange() {
        return this.valueRange;
    }
}
