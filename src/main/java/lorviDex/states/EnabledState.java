/*
 * Track variant whose isMultiChannel returns true, marking it as multi-channel.
 */
package lorviDex.states;

import lorviDex.track.Track;

public final class EnabledState extends Track {
    @Override // lorviDex.track.Track
    public final boolean isMultiChannel() {
        return true;
    }
}
