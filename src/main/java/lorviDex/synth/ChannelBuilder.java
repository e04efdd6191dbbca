/*
 * Assembles one track per createTrack call. It makes a fresh formatter from the builder's param
 * index and position, then fills a NullPatch with a label, a level section, mixer controls, master
 * controls, an envelope shape, level controls and a curve. It links the controls to the patch's
 * main bus and then advances. Subclasses change the result by overriding the protected create
 * methods, and any of those may return null to leave that part empty.
 */
package lorviDex.synth;

import lorviDex.envelope.EnvelopeShape;
import lorviDex.envelope.FilterSection2;
import lorviDex.envelope.LevelControls;
import lorviDex.envelope.MasterControls;
import lorviDex.envelope.MixerControls;
import lorviDex.envelope.TextLabel;
import lorviDex.band.BandArray;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Sheet;
import lorviDex.stepper.ProviderBase;
import lorviDex.stub.NullPatch;
import lorviDex.text.TimeFormat;
import lorviDex.track.Layer;
import lorviDex.track.Track;

public class ChannelBuilder
extends ChannelBuilderBase {
    ChannelBuilder(ProviderBase providerBase, int startIndex) {
        super(providerBase, startIndex);
        this.paramIndex = 0;
    }

    @Override
    public Track createTrack() {
        // Must run first, because the label, mixer and control builders all read params.
        this.params = this.createParams();
        NullPatch nullPatch = new NullPatch();
        nullPatch.layer = new Layer(this.index);
        nullPatch.node = this.createLabel();
        nullPatch.effect = this.createLevel();
        nullPatch.meter = this.createMixer();
        nullPatch.gain = this.createControls();
        nullPatch.sample = new EnvelopeShape(this);
        nullPatch.pan = new LevelControls(this);
        nullPatch.output = this.createCurve();
        // MatrixBuilder and MixBuilder return null controls, so for their tracks the renderer link
        // is skipped.
        if (nullPatch.gain != null) {
            nullPatch.gain.renderer = nullPatch.mainBus;
        }
        if (nullPatch.pan != null) {
            nullPatch.pan.renderer = nullPatch.mainBus;
        }
        // Runs last, after every part above has read this builder's current state.
        this.advance();
        return nullPatch;
    }

    protected BaseSlot createLabel() {
        String string = String.valueOf(new StringBuffer().append("CH ").append(TimeFormat.twoDigits(this.position + 1)));
        return new TextLabel(this, string);
    }

    protected BandBase createLevel() {
        return new FilterSection2(this, true);
    }

    protected Sheet createControls() {
        return new MasterControls(this);
    }

    protected MixerControls createMixer() {
        MixerControls mixerControls = new MixerControls(this, true, false);
        mixerControls.bindControls(this);
        return mixerControls;
    }

    protected BandArray createCurve() {
        return null;
    }
}
