/*
 * Builds mix-bus tracks with param index 2. Each has a Mix label with its formatted 1-based
 * position, CurveBands as output, and matrix-send mixer controls that include the bindControls
 * values. It has neither a level section nor master controls.
 */
package lorviDex.synth;

import lorviDex.band.BandArray;
import lorviDex.envelope.CurveBands;
import lorviDex.envelope.MixerControls;
import lorviDex.envelope.TextLabel;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Sheet;
import lorviDex.stepper.ProviderBase;
import lorviDex.text.TimeFormat;

public class MixBuilder
        extends ChannelBuilder {
    MixBuilder(ProviderBase providerBase, int startIndex) {
        super(providerBase, startIndex);
        this.paramIndex = 2;
    }

    @Override
    protected BaseSlot createLabel() {
        String string = String.valueOf(new StringBuffer().append("Mix ").append(TimeFormat.twoDigits(this.position + 1)));
        return new TextLabel(this, string);
    }

    @Override
    protected final BandArray createCurve() {
        return new CurveBands(this);
    }

    @Override
    protected MixerControls createMixer() {
        // The mix flag is false, so only matrix sends are made, one segment per matrix channel.
        MixerControls mixerControls = new MixerControls(this, false, true);
        mixerControls.bindControls(this);
        return mixerControls;
    }

    @Override
    protected BandBase createLevel() {
        return null;
    }

    @Override
    protected final Sheet createControls() {
        return null;
    }
}
