/*
 * Writes to under key when the int stored there equals from.
 */
package lorviDex.upgrade2;

import lorviDex.devson.DevsonObject;

public final class IntReplaceConverter extends Converter {
    private final int from;
    private final int to;

    public IntReplaceConverter(String key, int from, int to) {
        super(key);
        this.from = from;
        this.to = to;
    }

    @Override
    public final void convert(DevsonObject p) {
        // from is also the default, so when getInt falls back to its default the entry is treated
        // as from; with from 0 and to 2, that case is written as 2.
        if (p.getInt(key, from) != from) return;
        p.setInt(key, to);
    }
}
