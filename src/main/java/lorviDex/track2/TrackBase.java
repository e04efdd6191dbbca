/*
 * Abstract track Emitter with six annotated values, an array of segments and an options reader.
 * Its signal is second, its kind is always 0, and subclasses supply tracksAt.
 */
package lorviDex.track2;

import lorviDex.observable.Value;
import lorviDex.options.Options;
import lorviDex.scene2.Parameter;
import lorviDex.track.Emitter;

public abstract class TrackBase implements Emitter {
    @Parameter
    public Value first, second, third;
    @Parameter
    public Value fourth, fifth, sixth;
    @Parameter(level = 32)
    public Segment[] segments;
    public Options reader;

    @Override
    public final Value getSignal() {
        return second;
    }

    public abstract NamedFlag[] tracksAt(int i);

    @Override
    public final int getKind() {
        return 0;
    }
}
