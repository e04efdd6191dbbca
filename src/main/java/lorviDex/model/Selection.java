/*
 * Wraps an Emitter together with three values and a Segment. The signal is the second value, and
 * the kind comes from the wrapped emitter. empty() builds an all-null selection, for which isEmpty
 * is true. Because getKind delegates to inner, it needs a non-null inner emitter.
 */
package lorviDex.model;

import lorviDex.observable.Value;
import lorviDex.track.Emitter;
import lorviDex.track2.Segment;

public final class Selection implements Emitter {
    private final Emitter inner;
    public final Value first, second, third;
    public final Segment range;

    public static Selection empty() {
        return new Selection(null, null, null, null, null);
    }

    public Selection(Emitter inner, Value first, Value second, Value third, Segment range) {
        this.inner = inner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.range = range;
    }

    @Override
    public final Value getSignal() {
        return second;
    }

    @Override
    public final int getKind() {
        return inner.getKind();
    }

    public final boolean isEmpty() {
        // inner is not checked, so a selection that holds only an inner emitter still counts as
        // empty.
        return first == null && second == null && third == null && range == null;
    }
}
