/*
 * Builds named ObservableValues that all report to one shared store, pairing each type with its
 * matching converter so that later onEvent input is converted to that type.
 */
package lorviDex.observable;

import lorviDex.range.ValueRange;
import lorviDex.convert.Converters;
import lorviDex.in.BaseHandler;

public class DefaultValueFactory implements ValueFactory
{
    protected final BaseHandler store;

    public DefaultValueFactory(BaseHandler store)
    {
        this.store = store;
    }

    public final Value createFloat(String name, float min, ValueRange range)
    {
        // The min argument becomes the initial value, not a lower bound.
        return ObservableValue.of(store, name, min, Converters.toFloat, range);
    }

    public final Value createInt(String name, int min)
    {
        // Delegates with a null range.
        return createInt(name, min, null);
    }

    public final Value createInt(String name, int min, ValueRange range)
    {
        return ObservableValue.of(store, name, min, Converters.toInteger, range);
    }

    /**
     * Left overridable, unlike the other creators.
     */
    public Value createString(String name, String value)
    {
        return ObservableValue.of(store, name, value, Converters.toStringValue);
    }

    public final Value createBoolean(String name, boolean value)
    {
        return ObservableValue.of(store, name, value, Converters.toBoolean);
    }
}
