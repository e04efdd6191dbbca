/*
 * Builds group bus tracks from the PrimNode template: DualPortState, modulator bank output, filter
 * group record, and the pan and EQ sections kept, with no gain hook. Each part that calls
 * newPayload reads GroupPayload, so StGroupNode retargets all of them at once by overriding that
 * one method.
 */
package lorviDex.nodes2;

import lorviDex.band.BandArray;
import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.MappedBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.ButterworthFilter;
import lorviDex.filter.FilterBankBuilder;
import lorviDex.filter.FilterGroupFactory;
import lorviDex.filter.FilterParamSet;
import lorviDex.filter.ModulatorBank;
import lorviDex.filter.NamedFilterSource;
import lorviDex.options.Options;
import lorviDex.sizers.GroupSizer;
import lorviDex.sizers.Sizer;
import lorviDex.model.BaseSlot;
import lorviDex.model.Toggle;
import lorviDex.sources.GroupPayload;
import lorviDex.sources.ModulatorSource;
import lorviDex.sources.Payload;
import lorviDex.states.DualPortState;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Track;

public class GroupNode extends PrimNode {

	public GroupNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	final Track newState() {
		return new DualPortState();
	}

	@Override
	BaseSlot newLabel() {
		return new NamedFilterSource(this, "Grp " + label);
	}

	@Override
	final FilterParamSet newHook() {
		return null;
	}

	@Override
	final Toggle newRecord() {
		return FilterGroupFactory.buildFilterGroup(this, newSizer());
	}

	@Override
	final BandArray newSink() {
		ModulatorSource modulator = new ModulatorSource(newPayload(), position);
		return new ModulatorBank(this, modulator);
	}

	@Override
	Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new GroupPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		return new GroupSizer((StripSetBase) mix.channelTypes);
	}

	@Override
	public AddressBlock newRenderer() {
		// MappedBlock over a fresh payload; StGroupNode replaces it with ShortBlock.
		return new MappedBlock(newPayload(), position);
	}

	@Override
	final FilterBankBuilder newConnector() {
		// Locked and selected, with pan initialised but not level, whereas PrimNode's Mix
		// connector initialises both.
		Options options = new Options(null);
		options.locked = true;
		options.selected = true;
		FilterBankBuilder builder = new FilterBankBuilder(this, options);
		builder.initPan(this);
		return builder;
	}

	@Override
	protected final void bindResources(ButterworthFilter filter) {}
}
