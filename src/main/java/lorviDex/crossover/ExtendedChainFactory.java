package lorviDex.crossover;

import lorviDex.channel3.FxReturnMeterChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.params.Request;
import lorviDex.selection2.ScopeSelection;
import lorviDex.track.Track;

/**
 * The same tracks as ChainFactory, with an EQ on each FX return.
 */
public final class ExtendedChainFactory extends ChainFactory {

	public ExtendedChainFactory(MixerBase project, ScopeSelection selection) {
		super(project, selection);
	}

	@Override
	protected Track createFxReturn(Request request) {
		return new FxReturnMeterChannel(request);
	}
}
