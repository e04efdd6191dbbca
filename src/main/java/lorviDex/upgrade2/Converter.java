/*
 * Base for one rewrite of a DevsonObject, bound to the entry key given at construction.
 */
package lorviDex.upgrade2;

import lorviDex.devson.DevsonObject;

public abstract class Converter {
    final String key;

    public Converter(String key) {
        this.key = key;
    }
    public abstract void convert(DevsonObject p);
}
