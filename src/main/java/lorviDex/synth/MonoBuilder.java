/*
 * Builds the mono main track from MixBuilder with param index 4, position 1 and a fixed Mono
 * label. Its mixer controls use matrix sends but skip bindControls.
 */
package lorviDex.synth;

import lorviDex.envelope.MixerControls;
import lorviDex.envelope.TextLabel;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.stepper.ProviderBase;

public class MonoBuilder
        extends MixBuilder {
    MonoBuilder(ProviderBase providerBase, int startIndex) {
        super(providerBase, startIndex);
        this.paramIndex = 4;
        // LeftRightBuilder resets this to 0 after this constructor runs.
        this.position = 1;
    }

    @Override
    protected BaseSlot createLabel() {
        return new TextLabel(this, "Mono");
    }

    @Override
    protected final MixerControls createMixer() {
        return new MixerControls(this, false, true);
    }

    @Override
    protected final BandBase createLevel() {
        return null;
    }
}
