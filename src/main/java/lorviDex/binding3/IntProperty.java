/*
 * Integer parameter whose encoding mode is chosen per instance. Device events decode the value and
 * set it without echo. A local write with a non-null source encodes the value into the name and
 * passes the property to onPut.
 */
package lorviDex.binding3;

import lorviDex.convert.Converters;
import lorviDex.messages.DspSettings;
import lorviDex.codec.Item;
import lorviDex.in.BaseHandler;
import lorviDex.observable.ObservableValue;
import lorviDex.tag.Tag;

public final class IntProperty extends ObservableValue {

    private final ParamEncoder encoder;
    private final BaseHandler source;

    public IntProperty(BaseHandler source, String key, int value, @Encoding int encoding) {
        super(source, key, value, Converters.toInteger, null);
        encoder = new ParamEncoder(key, encoding);
        this.source = source;
        this.name = key;
    }

    @Override
    public final void setValue(Object newValue, Object source) {
        setValue((Integer) newValue, source);
    }

    @Override
    public final void onEvent(Item e, Tag tag) {
        DspSettings binding = (DspSettings) e.values[0];
        // FLAG mode reads levelB, FLOAT combines both levels, and any other mode reads levelA.
        setValue(encoder.decode(binding), null);
    }

    private void setValue(Integer newValue, Object source) {
        this.value = newValue;
        notifyListeners(source);

        if (source == null || name == null || this.source == null) {
            return;
        }

        // Example for key k and value 5: FLAG gives k/5/0, and any mode other than FLAG or FLOAT
        // gives k/5/0/0.
        name = encoder.makeKey(newValue);
        this.source.onPut(this);
    }
}
