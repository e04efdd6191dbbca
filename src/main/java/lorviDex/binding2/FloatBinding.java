/*
 * Mirrors the raw float of an Action as an observable value. The constructor registers with the
 * source and pulls its current value through onReset. Later resets arrive with this binding as the
 * sender and are stored as they are, while a setValue from any other sender goes into the source
 * first.
 */
package lorviDex.binding2;

import lorviDex.control.Action;
import lorviDex.control.ControlListener;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;

public final class FloatBinding extends ObservableValue implements ControlListener
{
    protected final Action source;

    public FloatBinding(Action source)
    {
        super(0f);
        this.source = source;
        this.source.addListener(this);
        onReset();
    }

    @Override public final void clearListeners()
    {
        super.clearListeners();
        attach();
    }

    @Override public final void onValueChanged() { }
    @Override public final void removeListener(ValueListener listener)
    {
        super.removeListener(listener);
        if(listeners.size() == 0) attach();
    }

    @Override public final void onReset() { apply(source.getRawValue(), this); }
    @Override public final void onEnabledChanged(boolean enabled) { }
    @Override public final void setValue(Object o, Object sender) { apply((Float) o, sender); }

    private void apply(Float newValue, Object sender)
    {
        // Outside values are read back after setRaw, so listeners see what the source kept.
        if(sender != this)
        {
            source.setRaw(newValue); // Send new value into the source.
            value = source.getRawValue(); // Read back the value the source now holds.
        }
        else value = newValue;

        notifyListeners(sender);
    }

    /**
     * Unregisters from the source; clearListeners always calls it, and removeListener calls it
     * only when no listeners remain.
     */
    private void attach() { source.removeListener(this); }
}
