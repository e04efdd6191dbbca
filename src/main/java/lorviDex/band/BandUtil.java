package lorviDex.band;

import lorviDex.mixer.MixerBase;
import lorviDex.range.ValueRange;
import lorviDex.observable.Value;
import lorviDex.track.Track;

public final class BandUtil {

    public static void refreshAll(Track track, MixerBase mixer) {
        // A track without GEQ bands (its own, or those of a GEQ inserted on it) is skipped.
        BandArray bands = track.getOutputs(mixer);
        if (bands == null) return;
        for (Value item : bands.items) refresh(item);
    }

    public static void refresh(Value value) {
        ValueRange range = value.getRange();
        // The value is given as its own change source, and it returns to its range's default
        // fraction.
        value.setValue(range.fromFraction(range.defaultFraction()), value);
    }

}
