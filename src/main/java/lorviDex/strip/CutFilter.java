package lorviDex.strip;

import lorviDex.model.Scorer;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

/**
 * A cut filter of a channel strip: its switch, its level, whether it is on and its frequency. It
 * draws itself into the strip's response like any scored band.
 */
public abstract class CutFilter implements Scorer {
    @Parameter
    public Value toggle, level;
    @Parameter
    public Value active, frequency;
}
