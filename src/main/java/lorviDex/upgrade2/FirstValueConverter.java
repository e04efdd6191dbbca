package lorviDex.upgrade2;

import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonValue;

/** Passes the first value of the stored list to the setter. */

public final class FirstValueConverter extends Converter {
    private final Setter s;

    public FirstValueConverter(String key, Setter s) {
        super(key);
        this.s = s;
    }

    @Override
    public final void convert(DevsonObject p) {
        DevsonValue arrayValue = p.getValue(key);
        // A missing key leaves the setter uncalled.
        if (arrayValue == null) return;

        // The first element is read as an int and handed over boxed as an Integer; p itself is not
        // changed.
        Integer v = arrayValue.getInt(0);
        s.set(v);
    }
}
