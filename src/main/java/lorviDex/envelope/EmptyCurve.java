package lorviDex.envelope;

import lorviDex.band.BandSpec;
import lorviDex.text.NamedValue;

/**
 * A BandSpec whose bandSet is null, not an empty array.
 */
public final class EmptyCurve
extends BandSpec {
    @Override
    public final NamedValue[] bandSet() {
        return null;
    }
}
