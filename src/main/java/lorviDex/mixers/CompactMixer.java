/*
 * Base mixer variant using the ChannelGroups24 transport and the Layout24Config strip layout.
 * Strips still come from the shared 40-strip createStrips.
 */
package lorviDex.mixers;

import lorviDex.mixer.ChannelPair;
import lorviDex.layer.LayerProvider;
import lorviDex.module.ModuleStrip;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixlayout.ChannelGroups24;
import lorviDex.mixmodel.Layout24Config;
import lorviDex.mixmodel.StripSetBase;

public final class CompactMixer extends BaseMixer
{
    public CompactMixer(ModuleStrip mods) { super(mods); }

    @Override
    public final LayerProvider getTransport()
    {
        return new ChannelGroups24();
    }

    @Override
    public final StripSetBase createChannelModel() { return new Layout24Config();}

    @Override
    public final ChannelPair[] createPairs()
    {
        return createStrips();
    }

    /**
     * Overridden directly as well, so the registry is a separate Layout24Config from the one
     * createChannelModel returns.
     */
    @Override
    public final ChannelRegistry createChannelTypes() { return new Layout24Config(); }
}
