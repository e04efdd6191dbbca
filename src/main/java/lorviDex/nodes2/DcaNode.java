/*
 * Builds DCA tracks directly on BaseNode, outside PrimNode's template: each track gets an
 * EnabledState, a layer at the current position, a DCA label and a bare filter bank builder, with
 * no trigger, monitors, filter, pan or EQ.
 */
package lorviDex.nodes2;

import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.ReservedBlock;
import lorviDex.filter.FilterBankBuilder;
import lorviDex.filter.NamedFilterSource;
import lorviDex.options.Options;
import lorviDex.sizers.DcaSizer;
import lorviDex.sizers.Sizer;
import lorviDex.states.EnabledState;
import lorviDex.stepper.ProviderBase;
import lorviDex.track.Layer;
import lorviDex.track.Track;

public final class DcaNode extends BaseNode {

	public DcaNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	public final Track createTrack() {
		Track track = new EnabledState();
		Layer layer = new Layer(index);
		layer.level = position;
		track.layer = layer;
		track.node = new NamedFilterSource(this, "DCA " + label);
		Options options = new Options(null);
		track.meter = new FilterBankBuilder(this, options);
		// advance runs last, after the layer and label have read index, position and label for
		// this track.
		advance();
		return track;
	}

	@Override
	public final Sizer newSizer() {
		return new DcaSizer();
	}

	@Override
	public final AddressBlock newRenderer() {
		// Addressed by position alone, with no payload.
		return new ReservedBlock(position);
	}
}
