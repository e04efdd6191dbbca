/*
 * Value factory whose string values are bound to the inherited store and decoded by one shared
 * ByteArrayDecoder, so a null-terminated byte array becomes a String.
 */
package lorviDex.properties;

import lorviDex.convert.Converter;
import lorviDex.converters.ByteArrayDecoder;
import lorviDex.in.BaseHandler;
import lorviDex.observable.DefaultValueFactory;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

public final class PropertyProvider extends DefaultValueFactory {
    public static final Converter converter = new ByteArrayDecoder();

    public PropertyProvider(BaseHandler baseHandler) {
        super(baseHandler);
    }

    @Override // lorviDex.observable.DefaultValueFactory
    public final Value createString(String str, String str2) {
        return ObservableValue.of(this.store, str, str2, converter);
    }
}
