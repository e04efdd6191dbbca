/*
 * Lowest equaliser band, with values at keys 5/6 to 5/8 and frequency position 0. Its type choice
 * is Bell or a Shelf value of 6.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.text.NamedValue;

public final class EqLowBand extends EqBand {

    public EqLowBand(BaseChannel baseChannel) {
        super(baseChannel, 6, 0);
    }

    @Override
    public final NamedValue[] bandSet() {
        return new NamedValue[]{NamedValue.of("Bell", 0), NamedValue.of("Shelf", 0x6)};
    }
}
