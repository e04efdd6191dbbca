package lorviDex.model;

import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

/** Lower and upper limits. */
public class Bounds {
    /**
     * Both limits share one annotation in a single declaration.
     */
    @Parameter
    public Value lower, upper;
}
