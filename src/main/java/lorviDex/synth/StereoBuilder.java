/*
 * Builds aux stereo tracks with param index 1. Each has an ST label with its formatted 1-based
 * position and a FilterSection2 level built with false where ChannelBuilder passes true. It keeps
 * the remaining ChannelBuilder parts, then enables the layer and adds a new PeakFloatValue monitor
 * bus.
 */
package lorviDex.synth;

import lorviDex.envelope.FilterSection2;
import lorviDex.envelope.TextLabel;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.observable.PeakFloatValue;
import lorviDex.stepper.ProviderBase;
import lorviDex.text.TimeFormat;
import lorviDex.track.Track;

public final class StereoBuilder
extends ChannelBuilder {
    StereoBuilder(ProviderBase providerBase, int startIndex) {
        super(providerBase, startIndex);
        this.paramIndex = 1;
    }

    @Override
    protected final BandBase createLevel() {
        return new FilterSection2(this, false);
    }

    @Override
    public final Track createTrack() {
        Track track = super.createTrack();
        track.layer.enabled = true;
        track.monitorBus = new PeakFloatValue();
        return track;
    }

    @Override
    protected final BaseSlot createLabel() {
        String string = String.valueOf(new StringBuffer().append("ST ").append(TimeFormat.twoDigits(this.position + 1)));
        return new TextLabel(this, string);
    }
}
