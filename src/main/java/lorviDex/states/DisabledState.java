/*
 * Track variant whose isMultiChannel returns false; nothing else is overridden.
 */
package lorviDex.states;

import lorviDex.track.Track;

public final class DisabledState extends Track {
    @Override // lorviDex.track.Track
    public final boolean isMultiChannel() {
        return false;
    }
}
