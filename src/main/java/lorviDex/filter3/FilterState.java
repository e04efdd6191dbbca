/*
 * Holds one float per band, in an array sized by the constructor, with an enabled flag that starts
 * true and a Scorer kept for subclasses.
 */
package lorviDex.filter3;

import lorviDex.model.Scorer;

public class FilterState {
    public boolean enabled = true;
    public final float[] values;
    protected final Scorer context;

    public FilterState(int bandCount, Scorer context) {
        this.values = new float[bandCount];
        this.context = context;
    }
}
