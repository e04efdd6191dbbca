/*
 * Specialises GroupNode for stereo group strips: the layer is enabled so each track gets peak
 * monitors, and the label, payload, sizer and renderer use the StGroup variants. Overriding
 * newPayload also retargets the inherited sink, filter, pan and EQ parts to StGroupPayload, while
 * the locked pan-only connector is kept.
 */
package lorviDex.nodes2;

import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.ShortBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.NamedFilterSource;
import lorviDex.sizers.Sizer;
import lorviDex.sizers.StGroupSizer;
import lorviDex.model.BaseSlot;
import lorviDex.sources.Payload;
import lorviDex.sources.StGroupPayload;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Layer;

public final class StGroupNode extends GroupNode {

	public StGroupNode(ProviderBase provider, int position) {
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
		return new NamedFilterSource(this, "StGrp " + label);
	}

	@Override
	final Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new StGroupPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public final Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		return new StGroupSizer((StripSetBase) mix.channelTypes);
	}

	@Override
	public final AddressBlock newRenderer() {
		return new ShortBlock(newPayload(), position);
	}
}
