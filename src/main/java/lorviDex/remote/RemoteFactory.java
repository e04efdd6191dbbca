package lorviDex.remote;

import lorviDex.console5.ConsoleSessionHandler;
import lorviDex.peak.ControlState;
import lorviDex.meters.MeterController;
import lorviDex.mixer.MixerBase;

public final class RemoteFactory extends ConsoleSessionHandler {

	/**
	 * Each init builds a new MeterController over the model it is given.
	 */
	@Override
	public final ControlState createControlState(MixerBase model) {
		return new MeterController(model);
	}

}
