/*
 * Single-channel Track that reroutes its buses: the primary bus is the aux bus and the monitor bus
 * is the monitor tap.
 */
package lorviDex.states;

import lorviDex.observable.PeakFloatValue;
import lorviDex.track.Track;

public final class DualPortState extends Track {
    @Override // lorviDex.track.Track
    public final PeakFloatValue getPrimaryBus() {
        return this.auxBus;
    }

    @Override // lorviDex.track.Track
    public final PeakFloatValue getMonitorBus() {
        return this.monitorTap;
    }

    @Override // lorviDex.track.Track
    public final boolean isMultiChannel() {
        return false;
    }
}
