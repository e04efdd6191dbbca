/*
 * Float parameter kept in step with a device setting through the FLOAT encoding, which carries a
 * 16-bit value across two levels. Device events set it without echo. A local write with a non-null
 * source rebuilds the name as an outgoing key and passes the property to onPut.
 */
package lorviDex.binding3;

import lorviDex.convert.Converters;
import lorviDex.messages.DspSettings;
import lorviDex.codec.Item;
import lorviDex.in.BaseHandler;
import lorviDex.observable.ObservableValue;
import lorviDex.range.ValueRange;
import lorviDex.tag.Tag;

public final class FloatProperty extends ObservableValue {

    private final ParamEncoder encoder;
    private final BaseHandler source;

    public FloatProperty(BaseHandler source, String key, ValueRange range) {
        super(source, key, 0.0f, Converters.toFloat, range);
        encoder = new ParamEncoder(key, ParamEncoder.FLOAT);
        this.source = source;
        this.name = key;
    }

    @Override
    public final void setValue(Object newValue, Object source) {
        setValue((Float) newValue, source);
    }

    @Override
    public final void onEvent(Item e, Tag tag) {
        DspSettings binding = (DspSettings) e.values[0];
        // decode yields 0 to 65535, so incoming values are always whole numbers in that range.
        setValue((float) encoder.decode(binding), null);
    }

    private void setValue(Float newValue, Object source) {
        this.value = newValue;
        notifyListeners(source);

        if (source == null || name == null || this.source == null) {
            return;
        }

        // The fraction is dropped before encoding: 300.7 becomes 300, which gives key/44/1/0.
        name = encoder.makeKey((int) newValue.floatValue());
        this.source.onPut(this);
    }
}
