/*
 * Builds FX return tracks from the PrimNode template: a DisabledState whose layer is always
 * enabled, so createTrack allocates both peak monitors, with the filter, gain hook and pan section
 * dropped but EQ bands and PrimNode's Mix connector kept. Payload, sizer and renderer use the FX
 * return layout.
 */
package lorviDex.nodes2;

import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.OffsetBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.FilterBankSection;
import lorviDex.filter.FilterParamSet;
import lorviDex.filter.NamedFilterSource;
import lorviDex.sizers.FxRetSizer;
import lorviDex.sizers.Sizer;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.sources.FxRetPayload;
import lorviDex.sources.Payload;
import lorviDex.states.DisabledState;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Layer;
import lorviDex.track.Track;

public final class FxRetNode extends PrimNode {

	public FxRetNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	final Track newState() {
		return new DisabledState();
	}

	@Override
	final Layer newInfo() {
		Layer layer = new Layer(index);
		layer.level = position;
		// Forcing enabled here is what makes createTrack create monitorBus and monitorTap for
		// every FX return.
		layer.enabled = true;
		return layer;
	}

	@Override
	final BaseSlot newLabel() {
		return new NamedFilterSource(this, "FXRet " + label);
	}

	@Override
	final BandBase newBinding() {
		return null;
	}

	@Override
	final FilterParamSet newHook() {
		return null;
	}

	@Override
	final FilterBankSection newEvent() {
		return null;
	}

	@Override
	public final Sizer newSizer() {
		// Positions pair up as in FxNode but with offset 114: position 8 or 9 gives FxRetSizer(4,
		// 118, strips).
		int position = (this.position / 2);
		MixCodec mix = (MixCodec) project;
		return new FxRetSizer(
			position, position + 114, (StripSetBase) mix.channelTypes);
	}

	@Override
	final Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new FxRetPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public final AddressBlock newRenderer() {
		return new OffsetBlock(newPayload(), position);
	}
}
