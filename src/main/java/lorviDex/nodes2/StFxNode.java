/*
 * Specialises FxNode for stereo FX send strips; it keeps FxNode's final createTrack, so the main
 * bus still becomes the aux bus, and changes only the label, connector, sizer and renderer.
 */
package lorviDex.nodes2;

import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.SubOffsetBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.FilterBankBuilder;
import lorviDex.filter.NamedFilterSource;
import lorviDex.options.Options;
import lorviDex.sizers.Sizer;
import lorviDex.sizers.StFxSizer;
import lorviDex.model.BaseSlot;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;

public final class StFxNode extends FxNode {

	public StFxNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	final BaseSlot newLabel() {
		return new NamedFilterSource(this, "StFX " + label);
	}

	@Override
	final FilterBankBuilder newConnector() {
		Options options = new Options(null);
		return new FilterBankBuilder(this, options);
	}

	@Override
	public final Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		StripSetBase astrips = (StripSetBase) mix.channelTypes;
		// two positions share one sizer slot
		int position = astrips.fxSends.count + this.position;
		position = (position / 2);
		StripSetBase strips = (StripSetBase) mix.channelTypes;
		return new StFxSizer(
			position, position + 118, strips);
	}

	@Override
	public final AddressBlock newRenderer() {
		return new SubOffsetBlock(newPayload(), position);
	}
}
