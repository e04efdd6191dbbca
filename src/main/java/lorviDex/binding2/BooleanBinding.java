package lorviDex.binding2;

import lorviDex.control.ControlHost;
import lorviDex.control.ControlListener;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;

/**
 * Exposes the on/off state of a {@link ControlHost} as an {@link ObservableValue}.
 * Values set from outside are forwarded to the host and read back from it;
 * the host is detached once no listeners remain.
 */
public final class BooleanBinding extends ObservableValue implements ControlListener
{
    private final ControlHost source;

    public BooleanBinding(ControlHost source)
    {
        super(false);
        this.source = source;
        this.source.addListener(this);
        // Reads the host's state with this binding as sender, so it is stored without being sent
        // back to the host.
        onReset();
    }

    @Override public final void clearListeners()
    {
        super.clearListeners();
        source.removeListener(this);
    }

    @Override public final void onValueChanged() { }
    @Override public final void removeListener(ValueListener listener)
    {
        super.removeListener(listener);
        // Detaches from the host when the last listener leaves, and adding a listener later does
        // not reattach it.
        if(listeners.size() == 0) source.removeListener(this);
    }

    @Override public final void onReset() { apply(source.isActive(), this); }
    @Override public final void onEnabledChanged(boolean enabled) { }
    /**
     * Requires a Boolean; any other type throws ClassCastException.
     */
    @Override public final void setValue(Object o, Object sender) { apply((Boolean) o, sender); }
    private void apply(Boolean aBoolean, Object sender)
    {
        if(sender != this) // Not from the source, so forward to the source.
        {
            source.setOn(aBoolean);
            // Reads back from the host rather than storing aBoolean, so the value matches what the
            // host reports.
            value = source.isActive();
        }
        else this.value = aBoolean;

        notifyListeners(sender);
    }
}
