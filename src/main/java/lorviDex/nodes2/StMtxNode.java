/*
 * Specialises MtxNode for stereo matrix strips: an enabled layer at the current position, so
 * createTrack makes peak monitors, plus the StMtx label, payload, sizer and WideBlock renderer.
 * The inherited sink, filter, pan and EQ factories read StMtxPayload through the overridden
 * newPayload, and the bare connector and empty bindResources are kept.
 */
package lorviDex.nodes2;

import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.WideBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.NamedFilterSource;
import lorviDex.sizers.Sizer;
import lorviDex.sizers.StMtxSizer;
import lorviDex.model.BaseSlot;
import lorviDex.sources.Payload;
import lorviDex.sources.StMtxPayload;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Layer;

public final class StMtxNode extends MtxNode {

	public StMtxNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	final Layer newInfo() {
		Layer info = new Layer(index);
		info.level = position;
		info.enabled = true;
		return info;
	}

	@Override
	final BaseSlot newLabel() {
		return new NamedFilterSource(this, "StMtx " + label);
	}

	@Override
	final Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new StMtxPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public final Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		return new StMtxSizer((StripSetBase) mix.channelTypes);
	}

	@Override
	public final AddressBlock newRenderer() {
		return new WideBlock(newPayload(), position);
	}
}
