/*
 * Observable string value, stored through the string converter, that also reads as a boolean
 * telling whether its text is bracketed.
 */
package lorviDex.tape;

import lorviDex.observable.ObservableValue;
import lorviDex.convert.Converters;
import lorviDex.bind.BooleanBinding;
import lorviDex.in.BaseHandler;

public final class BracketedText extends ObservableValue implements BooleanBinding {
    public BracketedText(final BaseHandler baseHandler, final String path, final String def) {
        super(baseHandler, path, def, Converters.toStringValue, null);
    }

    /**
     * True only for non-null text that starts with [ and ends with ], so "[]" and "[A]" count
     * while "[" alone or "A]" do not.
     */
    @Override
    public final boolean getBoolean() {
        return value != null && ((String) value).startsWith("[") && ((String) value).endsWith("]");
    }
}
