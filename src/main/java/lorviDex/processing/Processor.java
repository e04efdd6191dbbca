/*
 * Binding that creates a new ConfigPanel for the given mixer on each createPanel call, with the
 * ControlContext passed on to BaseBinding.
 */
package lorviDex.processing;

import lorviDex.binding.BaseBinding;
import lorviDex.control.ControlContext;
import lorviDex.holder.Binding;
import lorviDex.mixer.MixerBase;
import lorviDex.panel3.ConfigPanel;

public final class Processor extends BaseBinding {
    public Processor(ControlContext controlContext) {
        super(controlContext);
    }

    @Override // lorviDex.binding.BaseBinding
    public final Binding createPanel(MixerBase mixerBase) {
        return new ConfigPanel(mixerBase);
    }
}
