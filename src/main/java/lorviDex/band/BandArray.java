/*
 * Annotated item values plus a summary value; subclasses flatten the items into a float array.
 */
package lorviDex.band;

import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public abstract class BandArray {
    @Parameter
    public Value[] items;
    @Parameter
    public Value summary;

    public abstract float[] toFloats();
}
