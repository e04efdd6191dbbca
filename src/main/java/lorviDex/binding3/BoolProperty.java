/*
 * Boolean parameter kept in step with a device setting. Incoming DspSettings events set the value
 * without sending it back. A local write with a non-null source turns the value into an outgoing
 * key, stores it in name and hands the property to the handler's onPut.
 */
package lorviDex.binding3;

import lorviDex.convert.Converters;
import lorviDex.messages.DspSettings;
import lorviDex.codec.Item;
import lorviDex.in.BaseHandler;
import lorviDex.observable.ObservableValue;
import lorviDex.tag.Tag;

public final class BoolProperty extends ObservableValue {

    private final ParamEncoder encoder;
    private final BaseHandler source;

    public BoolProperty(BaseHandler source, String key) {
        super(source, key, false, Converters.toBoolean, null);
        encoder = new ParamEncoder(key, 0);
        this.source = source;
        this.name = key;
    }

    @Override
    public final void setValue(Object newValue, Object source) {
        setValue((Boolean) newValue, source);
    }

    @Override
    public final void onEvent(Item e, Tag tag) {
        DspSettings binding = (DspSettings) e.values[0];
        // Any nonzero level counts as true, and the null source keeps the value from being echoed
        // back.
        setValue(encoder.decode(binding) != 0, null);
    }

    private void setValue(Boolean newValue, Object source) {
        this.value = newValue;
        notifyListeners(source);

        if (source == null || name == null || this.source == null) {
            return;
        }

        // Example: key x with value true gives x/1/0/0. makeKey always starts from the constructor
        // key, so repeated writes do not stack suffixes.
        name = encoder.makeKey(newValue ? 1 : 0);
        this.source.onPut(this);
    }
}
