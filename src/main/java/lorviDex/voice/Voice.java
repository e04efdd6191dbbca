/*
 * Single-channel track. isMultiChannel is final, so subclasses such as ExtendedVoice stay
 * single-channel.
 */
package lorviDex.voice;

import lorviDex.track.Track;

public class Voice extends Track {

    @Override
    public final boolean isMultiChannel() {
        return false;
    }
}
