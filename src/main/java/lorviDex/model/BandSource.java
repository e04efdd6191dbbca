/*
 * Track whose first value averages the device's samples; tracksAt returns null for every index, so
 * it reports no tracks.
 */
package lorviDex.model;

import lorviDex.aggregate.FloatAverage;
import lorviDex.device.Device;
import lorviDex.track2.NamedFlag;
import lorviDex.track2.TrackBase;

public final class BandSource extends TrackBase {

    public BandSource(Device device) {
        first = new FloatAverage(device.samples);
    }

    @Override
    public final NamedFlag[] tracksAt(int i) {
        return null;
    }

}
