/*
 * Factory for the single LR strip: a MixChannel variant with address 46, an enabled but still
 * hidden layer, and the fixed label LR.
 */
package lorviDex.channels5;

import lorviDex.mixer4.ChannelStrip;
import lorviDex.stepper.ProviderBase;
import lorviDex.model.BaseSlot;
import lorviDex.track.Layer;

public final class LrChannel extends MixChannel {

    public LrChannel(ProviderBase project, int position) {
        super(project, position);
        index2 = 46;
    }

    @Override
    final Layer createConfig() {
        Layer config = super.createConfig();
        // visible stays false as MixChannel set it, and only enabled changes.
        config.enabled = true;
        return config;
    }

    @Override
    final BaseSlot createOutput() {
        return new ChannelStrip(this, "LR", false);
    }

}
