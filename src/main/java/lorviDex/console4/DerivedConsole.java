/*
 * Keeps MeteredConsole's behaviour and only swaps the channel registry for Xm32ModelExtended,
 * final so AutoMixConsole and its subclasses keep it.
 */
package lorviDex.console4;

import lorviDex.xm32.Xm32ModelExtended;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.module.ModuleStrip;

public class DerivedConsole extends MeteredConsole {

    public DerivedConsole(ModuleStrip module) {
        super(module);
    }

    @Override
    public final ChannelRegistry createChannelTypes() {
        return new Xm32ModelExtended();
    }
}
