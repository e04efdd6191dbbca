/*
 * Base for mix-strip style factories, also used directly for the mix strip section. Its addresses
 * continue right after the mix addresses.
 */
package lorviDex.channels5;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer4.ChannelStrip;
import lorviDex.stepper.ProviderBase;
import lorviDex.model.BaseSlot;
import lorviDex.track.Layer;
import lorviDex.text.TimeFormat;

public class MixGroupBase extends MixChannel {

    public MixGroupBase(ProviderBase project, int position) {
        super(project, position);
        // Example: with 6 mixes the first address is 45. project is read here only after super has
        // stored it.
        index2 = 39 + ((StripSetBase) ((MixerBase) this.project).channelTypes).mixes.count;
    }

    @Override
    final Layer createConfig() {
        Layer config = super.createConfig();
        config.enabled = true;
        return config;
    }

    @Override
    BaseSlot createOutput() {
        return new ChannelStrip(this, "Mix " + label, false);
    }

    @Override
    public String formatLabel() {
        // Passes the mix count plus two as the second argument, so labels depend on the strip
        // layout.
        return TimeFormat.pageRange(
                position,
                ((StripSetBase) ((MixerBase) project).channelTypes).mixes.count + 2,
                2
        );
    }

}
