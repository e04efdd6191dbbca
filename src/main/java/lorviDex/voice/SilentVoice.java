/*
 * Multi-channel track with no main bus, used for DCA strips.
 */
package lorviDex.voice;

import lorviDex.track.Track;

public final class SilentVoice extends Track {

    public SilentVoice() {
        mainBus = null;
    }

    @Override
    public final boolean isMultiChannel() {
        return true;
    }
}
