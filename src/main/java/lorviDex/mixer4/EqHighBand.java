/*
 * Highest equaliser band, with values at keys 5/16 to 5/18 and frequency position 3. Its type
 * choice is Bell or a Shelf value of 7.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.text.NamedValue;

public final class EqHighBand extends EqBand {
    public EqHighBand(BaseChannel co) {
        super(co, 0x10, 0x3);
    }

    @Override
    public final NamedValue[] bandSet() {
        return new NamedValue[]{NamedValue.of("Bell", 0), NamedValue.of("Shelf", 0x7)};
    }
}
