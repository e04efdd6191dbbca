/*
 * Four annotated values backing one band; limit returns extra, and subclasses supply bandSet.
 */
package lorviDex.band;

import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public abstract class BandSpec implements BandHolder {
    @Parameter
    public Value lower, upper;
    @Parameter
    public Value center, extra;

    @Override
    public final Value limit() {
        return extra;
    }
}
