/*
 * Observable holding one USB file entry's name at root/name, with a companion integer type value
 * at root/type. Both values are registered with the handler. A ConfigNodeParser on root passes
 * parsed tokens to itemParsed: token 1 sets type to 0 when the text starts with 'F' and to 1
 * otherwise, and token 2 sets the name. getBoolean is true only when type is 1.
 */
package lorviDex.player;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.bind.BooleanBinding;
import lorviDex.convert.Converters;
import lorviDex.in.BaseHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

public final class UsbFileSlot extends ObservableValue implements BooleanBinding, ItemParseListener {
    public final Value type;

    public UsbFileSlot(BaseHandler handler, MixerBase mixer, String root) {
        super(handler, root + "/name", "", Converters.toStringValue, null);

        type = mixer.root.createValue(root + "/type", 0);
        handler.put(type, true);

        handler.put(this, true);
        handler.put(new ConfigNodeParser(root, this), false);
    }

    @Override
    public final void itemParsed(int token, String value) {
        if (token == 1) {
            // An empty value throws StringIndexOutOfBoundsException here, because charAt(0) needs
            // at least one character.
            if (value.charAt(0) == 'F') {
                type.setValue(0, null);
            } else {
                type.setValue(1, null);
            }
        } else if (token == 2) {
            setValue(value, null);
        }
    }

    @Override
    public final boolean getBoolean() {
        // The cast assumes type holds an Integer; a null value would throw on unboxing.
        return (Integer)type.getValue() == 1;
    }
}
