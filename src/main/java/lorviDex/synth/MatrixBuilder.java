/*
 * Builds matrix tracks with param index 3. Each has a Mtx label with its formatted 1-based
 * position and CurveBands as output. It gets mixer controls with no sends and no bindControls
 * values, and has no level section and no master controls. The layer is enabled and a new
 * PeakFloatValue monitor bus is added.
 */
package lorviDex.synth;

import lorviDex.band.BandArray;
import lorviDex.envelope.CurveBands;
import lorviDex.envelope.MixerControls;
import lorviDex.envelope.TextLabel;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Sheet;
import lorviDex.observable.PeakFloatValue;
import lorviDex.stepper.ProviderBase;
import lorviDex.text.TimeFormat;
import lorviDex.track.Track;

public final class MatrixBuilder
        extends ChannelBuilder {
    public MatrixBuilder(ProviderBase providerBase, int startIndex) {
        super(providerBase, startIndex);
        this.paramIndex = 3;
    }

    @Override
    public final Track createTrack() {
        Track track = super.createTrack();
        track.layer.enabled = true;
        track.monitorBus = new PeakFloatValue();
        return track;
    }

    @Override
    protected final BandArray createCurve() {
        return new CurveBands(this);
    }

    @Override
    protected final BaseSlot createLabel() {
        String string = String.valueOf(new StringBuffer().append("Mtx ").append(TimeFormat.twoDigits(this.position + 1)));
        return new TextLabel(this, string);
    }

    @Override
    protected final MixerControls createMixer() {
        // Both flags are false, which gives a reader of Options(null) and an empty segment array.
        return new MixerControls(this, false, false);
    }

    @Override
    protected final BandBase createLevel() {
        return null;
    }

    @Override
    protected final Sheet createControls() {
        // Null gain means ChannelBuilder skips linking the renderer to the main bus.
        return null;
    }
}
