/*
 * Label that replaces an empty value with the fallback and appends the fallback to purely numeric
 * values.
 */
package lorviDex.properties;

import lorviDex.observable.FallbackValue;
import lorviDex.observable.Value;
import lorviDex.text.StringUtils;

public final class LabelProperty extends FallbackValue {
    public LabelProperty(Value value, String str) {
        super(value, str);
    }

    @Override // lorviDex.observable.FallbackValue
    public final Object valueOrDefault() {
        String str = (String) getValue();
        if (str == null || "".equals(str)) {
            return (String) this.fallback;
        }
        // Example: with fallback "Aux", the value "3" gives "3 Aux", null or "" gives "Aux", and
        // "Main" stays "Main".
        if (StringUtils.isDigits(str)) {
            return str + " " + ((String) this.fallback);
        }
        return str;
    }
}
