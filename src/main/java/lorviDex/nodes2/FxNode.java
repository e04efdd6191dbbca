/*
 * Builds FX send tracks from the PrimNode template with the filter, EQ bands, gain hook and pan
 * section all dropped, leaving the label, a bare meter builder, the sizer-named trigger and the
 * filter group. Its final createTrack rebinds the main bus to the aux bus, and StFxNode inherits
 * that step.
 */
package lorviDex.nodes2;

import lorviDex.band.BandGroup;
import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.PairedOffsetBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.FilterBankBuilder;
import lorviDex.filter.FilterBankSection;
import lorviDex.filter.FilterGroupFactory;
import lorviDex.filter.FilterParamSet;
import lorviDex.filter.NamedFilterSource;
import lorviDex.options.Options;
import lorviDex.sizers.FxSizer;
import lorviDex.sizers.Sizer;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Toggle;
import lorviDex.states.DualPortState;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Track;

public class FxNode extends PrimNode {

	public FxNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	public final Track createTrack() {
		// PrimNode.createTrack has already run its gain binding against the old main bus; newHook
		// returns null here, so nothing holds that bus.
		Track track = super.createTrack();
		// the main bus of an FX track is its aux bus
		track.mainBus = track.auxBus;
		return track;
	}

	@Override
	final Track newState() {
		return new DualPortState();
	}

	@Override
	BaseSlot newLabel() {
		return new NamedFilterSource(this, "FX " + label);
	}

	@Override
	final BandGroup newCallback() {
		return null;
	}

	@Override
	final BandBase newBinding() {
		return null;
	}

	@Override
	FilterBankBuilder newConnector() {
		Options options = new Options(null);
		return new FilterBankBuilder(this, options);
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
	final Toggle newRecord() {
		return FilterGroupFactory.buildFilterGroup(this, newSizer());
	}

	@Override
	public Sizer newSizer() {
		// Two neighbouring positions share one sizer slot: positions 6 and 7 both give 3, and the
		// second bound is 3 + 118 = 121.
		int position = (this.position / 2);
		MixCodec mix = (MixCodec) project;
		return new FxSizer(
			position, position + 118, (StripSetBase) mix.channelTypes);
	}

	@Override
	public AddressBlock newRenderer() {
		return new PairedOffsetBlock(newPayload(), position);
	}
}
