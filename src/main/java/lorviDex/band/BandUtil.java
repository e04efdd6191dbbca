package lorviDex.band;

import lorviDex.range.ValueRange;
import lorviDex.observable.Value;
import lorviDex.track.Track;

public final class BandUtil {

    public static void refreshAll(Track track) {
        // A track without output is skipped, so refreshing it is a no-op.
        if (track.output == null) return;
        Value[] items = track.output.items;
        for (Value item : items) refresh(item);
    }

    public static void refresh(Value value) {
        ValueRange range = value.getRange();
        // The value is given as its own change source, and it returns to its range's default
        // fraction.
        value.setValue(range.fromFraction(range.defaultFraction()), value);
    }

}
