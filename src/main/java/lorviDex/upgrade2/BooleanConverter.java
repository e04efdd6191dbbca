/*
 * Stores the entry under key as the int 1 or 0, taking a Boolean from getTyped with "current int
 * greater than zero" as the fallback.
 */
package lorviDex.upgrade2;

import lorviDex.devson.DevsonObject;

public final class BooleanConverter extends Converter {

    public BooleanConverter(String key) {
        super(key);
    }

    @Override
    public final void convert(DevsonObject p) {
        boolean current = p.getInt(key, 0) > 0;

        boolean b = (Boolean) p.getTyped(key, current, Boolean.class);
        p.setInt(key, b ? 1 : 0);
    }
}
