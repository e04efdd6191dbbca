/*
 * Specialises AuxNode for stereo aux strips: the layer is enabled so createTrack allocates peak
 * monitors, and the label, payload, sizer and renderer switch to the StAux variants. Because the
 * sink, filter, pan and EQ factories call newPayload, they read StAuxPayload too, while the final
 * Mtx connector and empty bindResources stay as in AuxNode.
 */
package lorviDex.nodes2;

import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.LinkBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.NamedFilterSource;
import lorviDex.sizers.Sizer;
import lorviDex.sizers.StAuxSizer;
import lorviDex.model.BaseSlot;
import lorviDex.sources.Payload;
import lorviDex.sources.StAuxPayload;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Layer;

public final class StAuxNode extends AuxNode {

	public StAuxNode(ProviderBase provider, int position) {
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
		return new NamedFilterSource(this, "StAux " + label);
	}

	@Override
	final Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new StAuxPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public final Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		return new StAuxSizer((StripSetBase) mix.channelTypes);
	}

	@Override
	public final AddressBlock newRenderer() {
		return new LinkBlock(newPayload(), position);
	}
}
