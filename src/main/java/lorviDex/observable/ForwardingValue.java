/*
 * Presents a FallbackValue's value-or-fallback as an observable value, registering with it only
 * while it has listeners of its own.
 */
package lorviDex.observable;

final class ForwardingValue extends ObservableValue implements ValueListener
{
    private final FallbackValue owner;

    ForwardingValue(FallbackValue owner)
    {
        super(null);
        this.owner = owner;
        dataChanged(null, this, null); // Populate the initial value.
    }

    @Override public final void setValue(Object o, Object d)
    {
        // Sender this marks a refresh from dataChanged and is stored locally; any other write goes
        // to the owner, and while attached its change returns through dataChanged.
        if(d == this) super.setValue(o, d);
        else owner.setValue(o, d);
    }

    /**
     * Read live from the owner, so it reflects the fallback even while detached.
     */
    @Override public final Object getValue() { return owner.valueOrDefault(); }

    @Override public final void addListener(ValueListener valueListener)
    {
        // Attach to the owner when the first listener is added.
        if(listeners.size() == 0)
        {
            owner.addListener(this);
            // Refreshes before the new listener joins, so that listener is not sent this catch-up
            // change.
            dataChanged(null, this, null);
        }

        super.addListener(valueListener);
    }

    @Override public final void clearListeners()
    {
        super.clearListeners();
        if(listeners.size() == 0) owner.removeListener(this);
    }

    @Override public final void removeListener(ValueListener valueListener)
    {
        super.removeListener(valueListener);
        if(listeners.size() == 0) owner.removeListener(this);
    }

    // Re-reads the owner's value, or its fallback, whenever the owner changes.
    @Override public final void dataChanged(Object newValue, Object sender, Object sub)
    {
        setValue(owner.valueOrDefault(), this);
    }
}
