/*
 * Same effects return as FxReturnChannel, except that createSample builds a four-band equalizer
 * with the flag false instead of returning null.
 */
package lorviDex.channel3;

import lorviDex.band.BandGroup;
import lorviDex.channel4.EqualizerBands;
import lorviDex.params.Request;

public final class FxReturnMeterChannel extends FxReturnChannel {

    public FxReturnMeterChannel(Request request) {
        super(request);
    }

    @Override
    public final BandGroup createSample(Request request) {
        return
                new EqualizerBands(layer.label,
                        request,
                        4,
                        false);
    }

}
