/*
 * Matrix strip factory on top of MixGroupBase. Addresses start at 51, strips are labelled Mtx, the
 * router has no send targets, and labels use fixed page-range arguments.
 */
package lorviDex.channels5;

import lorviDex.mixer4.ChannelStrip;
import lorviDex.mixer4.SendGroup;
import lorviDex.options.Options;
import lorviDex.stepper.ProviderBase;
import lorviDex.track2.TrackBase;
import lorviDex.model.BaseSlot;
import lorviDex.text.TimeFormat;

public final class MatrixChannel extends MixGroupBase {

    public MatrixChannel(ProviderBase project, int position) {
        super(project, position);
        index2 = 51;
    }

    @Override
    final BaseSlot createOutput() {
        return new ChannelStrip(this, "Mtx " + label, false);
    }

    @Override
    final TrackBase createRouter() {
        Options config = new Options(null);
        // All five send counts are zero.
        return new SendGroup(this, config, 0, 0, 0, 0, 0);
    }

    @Override
    public final String formatLabel() {
         // The fixed arguments 2 and 2 replace the mix-count-based ones from MixGroupBase.
         return TimeFormat.pageRange(position, 2, 2);
    }

}
