package lorviDex.surfaces;

import lorviDex.channeltype.AuxInputType;
import lorviDex.channeltype.BusType;
import lorviDex.channeltype.ChannelType;
import lorviDex.channeltype.DcaType;
import lorviDex.channeltype.FxReturnType;
import lorviDex.channeltype.FxSendType;
import lorviDex.channeltype.StereoBus;
import lorviDex.mixer.MixerBase;
import lorviDex.params.Request;
import lorviDex.selection2.ScopeSelection;
import lorviDex.stepper.ProviderBase;
import lorviDex.track.Track;
import lorviDex.track.Window2;

/**
 * Builds the mixer's tracks in the order of its channel registry: inputs, aux return, FX returns,
 * buses, FX sends, main and DCAs. Each request carries the 1-based position within its kind and
 * the track's index over all kinds.
 */
public final class MixerSurface extends ProviderBase {

	public MixerSurface(MixerBase project, ScopeSelection selection) {
		super(project, selection);
	}

	@Override
	public Track[] getTracks() {
		Track[] tracks = new Track[registry.countChannels()];
		for (int i = 0; i < registry.inputs.count; i++)
			tracks[registry.inputs.offset + i] = new ChannelType(request(registry.inputs, i));
		for (int i = 0; i < registry.auxes.count; i++)
			tracks[registry.auxes.offset + i] = new AuxInputType(request(registry.auxes, i));
		for (int i = 0; i < registry.fxReturns.count; i++)
			tracks[registry.fxReturns.offset + i] = new FxReturnType(request(registry.fxReturns, i));
		for (int i = 0; i < registry.mixes.count; i++)
			tracks[registry.mixes.offset + i] = new BusType(request(registry.mixes, i));
		for (int i = 0; i < registry.fxSends.count; i++)
			tracks[registry.fxSends.offset + i] = new FxSendType(request(registry.fxSends, i));
		for (int i = 0; i < registry.mains.count; i++)
			tracks[registry.mains.offset + i] = new StereoBus(request(registry.mains, i));
		for (int i = 0; i < registry.dcas.count; i++)
			tracks[registry.dcas.offset + i] = new DcaType(request(registry.dcas, i));
		return tracks;
	}

	private Request request(Window2 window, int i) {
		return new Request(project, i + 1, window.offset + i, clock, enabled);
	}
}
