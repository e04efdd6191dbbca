/*
 * Fills AbstractMixerConsole's open panner hook with MixerSources on the engine, and switches
 * scoped sections to ExtendedChainFactory and per-track routes to MixDynamics. The route stays
 * overridable, which AutoMixConsole uses to return AutoDynamics.
 */
package lorviDex.console4;

import lorviDex.crossover.ExtendedChainFactory;
import lorviDex.gm.MixDynamics;
import lorviDex.model.Channel;
import lorviDex.module.ModuleStrip;
import lorviDex.params.Request;
import lorviDex.rta2.MixerSources;
import lorviDex.selection2.ScopeSelection;
import lorviDex.sensing.DelayControl;
import lorviDex.stepper.Provider;
import lorviDex.track.Track;

public class MeteredConsole extends AbstractMixerConsole {

    public MeteredConsole(ModuleStrip module) {
        super(module);
    }

    @Override
    public final DelayControl createPanner() {
        return new MixerSources(engine);
    }

    /**
     * Final here, so every subclass keeps the extended chain instead of BaseConsole's
     * ChainFactory.
     */
    @Override
    public final Provider createSection(ScopeSelection selection) {
        return new ExtendedChainFactory(this, selection);
    }

    @Override
    public Channel createRoute(Track track, Request request, boolean parentView) {
        return new MixDynamics(track.layer.label, request, parentView, track);
    }
}
