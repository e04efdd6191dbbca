/*
 * Voice variant whose primary bus is the aux bus and whose monitor bus is the monitor tap.
 */
package lorviDex.voice;

import lorviDex.observable.PeakFloatValue;

public final class ExtendedVoice extends Voice {

    @Override
    public final PeakFloatValue getPrimaryBus() {
        return auxBus;
    }

    @Override
    public final PeakFloatValue getMonitorBus() {
        return monitorTap;
    }
}
