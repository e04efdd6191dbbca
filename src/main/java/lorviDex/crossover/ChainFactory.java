package lorviDex.crossover;

import lorviDex.channel3.AuxInChannel;
import lorviDex.channel3.BusChannel;
import lorviDex.channel3.DcaChannel;
import lorviDex.channel3.FxReturnChannel;
import lorviDex.channel3.InputChannel;
import lorviDex.channel3.MainMonoChannel;
import lorviDex.channel3.MainStereoChannel;
import lorviDex.channel3.MatrixChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.params.Request;
import lorviDex.selection2.ScopeSelection;
import lorviDex.stepper.ProviderBase;
import lorviDex.track.Track;
import lorviDex.track.Window2;

/**
 * Builds the console's tracks in the order of its channel registry: inputs, aux ins, FX returns,
 * buses, matrices, main stereo, main mono and DCAs. Each request carries the 1-based position
 * within its kind and the track's index over all kinds.
 */
public class ChainFactory extends ProviderBase {

	public ChainFactory(MixerBase project, ScopeSelection selection) {
		super(project, selection);
	}

	@Override
	public final Track[] getTracks() {
		Track[] tracks = new Track[registry.countChannels()];
		for (int i = 0; i < registry.inputs.count; i++)
			tracks[registry.inputs.offset + i] = new InputChannel(request(registry.inputs, i));
		for (int i = 0; i < registry.auxes.count; i++)
			tracks[registry.auxes.offset + i] = new AuxInChannel(request(registry.auxes, i));
		for (int i = 0; i < registry.fxReturns.count; i++)
			tracks[registry.fxReturns.offset + i] = createFxReturn(request(registry.fxReturns, i));
		for (int i = 0; i < registry.mixes.count; i++)
			tracks[registry.mixes.offset + i] = new BusChannel(request(registry.mixes, i));
		for (int i = 0; i < registry.matrices.count; i++)
			tracks[registry.matrices.offset + i] = new MatrixChannel(request(registry.matrices, i));
		// The mains are the stereo bus followed by the mono bus.
		tracks[registry.mains.offset] = new MainStereoChannel(request(registry.mains, 0));
		tracks[registry.mains.offset + 1] = new MainMonoChannel(request(registry.mains, 1));
		for (int i = 0; i < registry.dcas.count; i++)
			tracks[registry.dcas.offset + i] = new DcaChannel(request(registry.dcas, i));
		return tracks;
	}

	protected Track createFxReturn(Request request) {
		return new FxReturnChannel(request);
	}

	private Request request(Window2 window, int i) {
		return new Request(project, i + 1, window.offset + i, clock, enabled);
	}
}
