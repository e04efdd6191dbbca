/*
 * Specialises MatrixNode for stereo main strips, taking the parent's layer and marking it enabled
 * so peak monitors are made, and swapping in the St label, payload and sizer.
 */
package lorviDex.nodes2;

import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.StepBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.FilterBankBuilder;
import lorviDex.filter.NamedFilterSource;
import lorviDex.sizers.Sizer;
import lorviDex.sizers.StMatrixSizer;
import lorviDex.model.BaseSlot;
import lorviDex.sources.Payload;
import lorviDex.sources.StMatrixPayload;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Layer;

public final class StMatrixNode extends MatrixNode {

	public StMatrixNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	final Layer newInfo() {
		Layer layer = super.newInfo();
		layer.enabled = true;
		return layer;
	}

	@Override
	final BaseSlot newLabel() {
		return new NamedFilterSource(this, "St");
	}

	@Override
	final FilterBankBuilder newConnector() {
		FilterBankBuilder builder = super.newConnector();
		// The inherited Mtx connector sets only selected; level is added here, pan is not.
		builder.initLevel(this);
		return builder;
	}

	@Override
	final Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new StMatrixPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public final Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		return new StMatrixSizer((StripSetBase) mix.channelTypes);
	}

	@Override
	public final AddressBlock newRenderer() {
		// Addressed at 0 whatever the position, unlike MatrixNode's position + 1.
		return new StepBlock(newPayload(), 0);
	}
}
