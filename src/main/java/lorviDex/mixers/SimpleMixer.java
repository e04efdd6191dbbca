/*
 * Base mixer variant using the ChannelGroups32 transport, the Layout32Config strip layout and
 * WideOutputRouting as its router. Its overrides are final, so subclasses such as MinimalMixer
 * inherit them unchanged.
 */
package lorviDex.mixers;

import lorviDex.mixer.ChannelPair;
import lorviDex.layer.LayerProvider;
import lorviDex.module.ModuleStrip;
import lorviDex.routing5.OutputRouting;
import lorviDex.routing5.WideOutputRouting;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixlayout.ChannelGroups32;
import lorviDex.mixmodel.Layout32Config;
import lorviDex.mixmodel.StripSetBase;

public class SimpleMixer extends BaseMixer
{
    public SimpleMixer(ModuleStrip mods) { super(mods); }

    @Override
    public final LayerProvider getTransport()
    {
        return new ChannelGroups32();
    }

    @Override
    public final StripSetBase createChannelModel() { return new Layout32Config();}

    @Override
    public final ChannelPair[] createPairs()
    {
        return createStrips();
    }

    @Override
    protected final OutputRouting createRouter()
    {
        // Replaces the base router. onLoad registers it only when the layout config is not already
        // ok.
        return new WideOutputRouting(host, this);
    }

    /**
     * Builds its own Layout32Config instead of calling createChannelModel, so the registry and the
     * model are separate objects.
     */
    @Override
    public final ChannelRegistry createChannelTypes() { return new Layout32Config(); }
}
