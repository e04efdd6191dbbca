/*
 * AbstractMixerConsole variant whose panner hook returns null, inheriting everything else
 * unchanged.
 */
package lorviDex.console4;

import lorviDex.module.ModuleStrip;
import lorviDex.sensing.DelayControl;

public final class MinimalConsole extends AbstractMixerConsole {

    public MinimalConsole(ModuleStrip module) {
        super(module);
    }

    @Override
    public final DelayControl createPanner() {
        return null;
    }
}
