package lorviDex.band;

import lorviDex.model.Scorer;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public abstract class BandGroup implements Scorer {
    @Parameter
    public BandSpec[] specs;
    @Parameter
    public Value owner;

    /**
     * Sets the lower and upper values of the band at the given index.
     */
    public void applyBand(int index, Object source) {
        // The index must lie within specs, or the array access throws before any value changes.
        BandSpec b = specs[index];
        // The float literal keeps the division fractional; with 4 specs, index 1 gives 2/4 = 0.5
        // and the last spec always gets 1.0.
        float l = b.lower.getRange().fromFraction((index + 1f) / specs.length);
        b.lower.setValue(l, source);
        // Every upper value goes to the midpoint fraction, whatever the index.
        float u = b.upper.getRange().fromFraction(0.5f);
        b.upper.setValue(u, source);
    }
}
