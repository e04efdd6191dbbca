/*
 * Emitter for one indexed segment with start, end, pitch and gain values. Its signal is the end
 * value, and its kind is always 1.
 */
package lorviDex.track2;

import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;
import lorviDex.track.Emitter;

public class Segment implements Emitter {
    @Parameter
    public Value start, end;

    @Parameter
    public Value pitch, gain;

    public final int index;

    public Segment(int index) {
        this.index = index;
    }

    /**
     * A segment with no start value counts as unbounded.
     */
    public boolean isUnbounded() {
        return start == null;
    }

    public boolean isMuted() {
        // Casts end's value to Boolean, so end must be set and hold a Boolean; a null result fails
        // on unboxing.
        return (Boolean) end.getValue();
    }

    @Override
    public Value getSignal() {
        return end;
    }

    @Override
    public int getKind() {
        return 1;
    }
}
