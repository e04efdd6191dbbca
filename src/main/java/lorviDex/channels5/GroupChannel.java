/*
 * Group strip factory built on MixGroupBase. It has its own address start, a router that feeds
 * mixes, mix strips, FX sends and matrices, one-based numeric labels and no meter.
 */
package lorviDex.channels5;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer4.ChannelStrip;
import lorviDex.mixer4.SendGroup;
import lorviDex.options.Options;
import lorviDex.stepper.ProviderBase;
import lorviDex.track2.TrackBase;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;

public final class GroupChannel extends MixGroupBase {

    public GroupChannel(ProviderBase project, int position) {
        super(project, position);
        // Replaces the start address computed by MixGroupBase with a fixed 47.
        index2 = 47;
    }

    @Override
    final BaseSlot createOutput() {
        return new ChannelStrip(this, "Grp " + label, false);
    }

    @Override
    final TrackBase createRouter() {
        // types and source read the same strip layout twice.
        StripSetBase types = (StripSetBase) ((MixerBase) project).channelTypes;
        Options config = new Options("Mix / Mtx");
        config.locked = config.active = config.selected = true;

        StripSetBase source = (StripSetBase) ((MixerBase) project).channelTypes;

        // The fourth count, which MixBase fills from groupStrip, is zero here, and the fifth
        // carries the matrix count.
        SendGroup router = new SendGroup(this, config,
                source.mixes.count,
                source.mixStrip.count,
                source.fxSends.count,
                0, types.matrixStrip.count
        );

        router.bindLevel(this);
        return router;
    }

    @Override
    public final String formatLabel() {
        // Position 0 is labelled 1.
        return String.valueOf(position + 1);
    }

    @Override
    final BandBase createMeter() {
        return null;
    }
}
