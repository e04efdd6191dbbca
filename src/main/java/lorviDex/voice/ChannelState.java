/*
 * Per-slot state pair: an observable playing flag starting false and an observable level starting
 * at 0.
 */
package lorviDex.voice;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

public final class ChannelState {

    public final Value playing;
    public final Value level;

    public ChannelState() {
        playing = ObservableValue.of(false);
        level = ObservableValue.of(0);
    }

}
