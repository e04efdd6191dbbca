/*
 * A delay control with fixed labels whose apply step marks exactly one channel's signal flag true
 * and clears it on the others. The constructor sets range 0, enable false and a float array whose
 * elements are all set to -100.
 */
package lorviDex.rta4;

import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.sensing.DelayControl;
import lorviDex.track.Track;

public class RtaSelector extends DelayControl {
    public RtaSelector(int size) {
        // Every element of values is set to -100; the default constructor uses 28 elements.
        float[] values = new float[size];
        rangeParam = ObservableValue.of(0);
        delayParam = ObservableValue.of(values);
        enableParam = ObservableValue.of(false);
        for (int i = 0; i < values.length; i++) {
            values[i] = -100;
        }
    }

    public RtaSelector() {
        this(28);
    }

    @Override
    public final String[] getLabels(MixerBase mixerBase) {
        String[] rtaNames = {"RTA L", "RTA R"};

        return rtaNames;
    }

    @Override
    public final void applyDelay(int index, MixerBase mixerBase) {
        // Clear the signal flag on every channel, then set it on the chosen one.
        int count = mixerBase.channels.length;
        for (int i = 0; i < count; i++) {
            Track track = mixerBase.channels[i];
            // setValue is called only on channels whose flag is currently true, and a channel with
            // a null flag is skipped.
            if (track.signal != null && (boolean) track.signal.getValue()) {
                track.signal.setValue(false, this);
            }
        }
        // index must lie within channels, or this array access throws
        // ArrayIndexOutOfBoundsException.
        Track track = mixerBase.channels[index];
        if (track.signal != null) {
            track.signal.setValue(true, this);
        }
    }
}
