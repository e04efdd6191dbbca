package lorviDex.binding;

import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.options2.Option;

/**
 * Follows one value described by an Option and tells its target on every change whether the value
 * is on: an option of at most two choices at a normalized value of 0.5 or more, as FloatBinding
 * counts it.
 */
public final class ValueBinding implements ValueListener {

    public BindingTarget target;
    private Value value;
    private Option option;

    public final void bind(Value value, Option option) {
        unbind();
        this.value = value;
        this.option = option;
        value.addListener(this);
        dataChanged(value.getValue(), this, null);
    }

    public final void unbind() {
        if (value != null) {
            value.removeListener(this);
            value = null;
        }
    }

    public final boolean isActive() {
        if (value == null || option.choices == null || option.choices.length > 2) {
            return false;
        }
        return option.control.fromRaw((Float) value.getValue()) >= 0.5f;
    }

    @Override
    public final void dataChanged(Object newValue, Object source, Object oldValue) {
        if (target != null) {
            target.onActiveChanged(isActive());
        }
    }
}
