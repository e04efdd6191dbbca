/*
 * Builds the tracks ChildBuilder creates for the auxes kind, using the PrimNode template with a
 * DisabledState, an always-enabled layer and the TexturePayload layout.
 */
package lorviDex.nodes2;

import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.ScaledIndexedBlock;
import lorviDex.mix.MixCodec;
import lorviDex.sizers.ChannelSizer;
import lorviDex.sizers.Sizer;
import lorviDex.sources.Payload;
import lorviDex.sources.TexturePayload;
import lorviDex.states.DisabledState;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.text.TimeFormat;

public final class TextureNode extends PrimNode {

	TextureNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	final Track newState() {
		return new DisabledState();
	}

	@Override
	final Layer newInfo() {
		Layer layer = new Layer(index);
		// The layer level is the index, where the other nodes use position.
		layer.level = index;
		layer.enabled = true;
		return layer;
	}

	@Override
	final Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new TexturePayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public final Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		Payload p = newPayload();
		// The sizer name appends the position to the payload's name; a payload is built here only
		// to read that name.
		return new ChannelSizer((StripSetBase) mix.channelTypes, p.name() + position);
	}

	@Override
	public final String formatLabel() {
		// Pairs indices and rounds odd ones up: index 3 gives 1 + 1 = 2 and index 4 gives 2 + 0 =
		// 2.
		return TimeFormat.pageRange(index / 2 + index % 2, 2, 2);
	}

	@Override
	public final AddressBlock newRenderer() {
		return new ScaledIndexedBlock(newPayload(), position);
	}
}
