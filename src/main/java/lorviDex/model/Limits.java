/*
 * Three annotated values: a numeric limit's minimum, maximum and midpoint.
 */
package lorviDex.model;

import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

/** Numeric limit triple. */
public class Limits {
    @Parameter
    public Value minimum, maximum, midpoint;
}
