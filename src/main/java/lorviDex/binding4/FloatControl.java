/*
 * Float observable that stores each new value and notifies its listeners; when the change has an
 * originator and the control has a name, it also passes the change to its store, queued by index
 * if deferred or put directly otherwise.
 */
package lorviDex.binding4;

import lorviDex.range.ValueRange;
import lorviDex.convert.Converters;
import lorviDex.in.BaseHandler;
import lorviDex.observable.ObservableValue;

public final class FloatControl extends ObservableValue
{
    public boolean deferred = false;

    @Override
    public final void setValue (Object value, Object originator)
    {
        // A value that is not a Float throws ClassCastException.
        setValue((Float)value, originator);
    }

    public FloatControl (BaseHandler parent_store, String node_path, Float default_value)
    {
        super(parent_store, node_path, default_value, Converters.toFloat, null);
    }

    public final void setValue (Float v, Object originator)
    {
        value = v;

        notifyListeners(originator);

        // A null originator changes the value locally only.
        if ((originator != null) && (name != null))
        {
            if (deferred)
            {
                store.putIndexed(this, 0);
            }
            else
            {
                store.onPut(this);
            }
        }
    }

    /**
     * Replaces the range without notifying any listener.
     */
    public final void setDisplay (ValueRange r)
    {
        range = r;
    }
}
