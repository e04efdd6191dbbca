/*
 * Builds aux-mix tracks on the PrimNode template: a DualPortState with a modulator bank as output,
 * a filter group as record, no gain hook, and payload, sizer and renderer all backed by the
 * AuxPayload or AuxSizer layout of the mix's StripSetBase. ChildBuilder uses it for the mixes
 * kind, and StAuxNode narrows the label, payload, sizer and renderer for the stereo strips.
 */
package lorviDex.nodes2;

import lorviDex.band.BandArray;
import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.SkipBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.ButterworthFilter;
import lorviDex.filter.FilterBankBuilder;
import lorviDex.filter.FilterGroupFactory;
import lorviDex.filter.FilterParamSet;
import lorviDex.filter.ModulatorBank;
import lorviDex.filter.NamedFilterSource;
import lorviDex.options.Options;
import lorviDex.sizers.AuxSizer;
import lorviDex.sizers.Sizer;
import lorviDex.model.BaseSlot;
import lorviDex.model.Toggle;
import lorviDex.sources.AuxPayload;
import lorviDex.sources.ModulatorSource;
import lorviDex.sources.Payload;
import lorviDex.states.DualPortState;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Track;

public class AuxNode extends PrimNode {

	public AuxNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	final Track newState() {
		return new DualPortState();
	}

	@Override
	BaseSlot newLabel() {
		// Unlike PrimNode's channel label, no default value is set on this slot.
		return new NamedFilterSource(this, "Aux " + label);
	}

	@Override
	final FilterParamSet newHook() {
		// Returning null leaves track.gain null, so createTrack skips binding a gain renderer to
		// the main bus.
		return null;
	}

	@Override
	final Toggle newRecord() {
		return FilterGroupFactory.buildFilterGroup(this, newSizer());
	}

	@Override
	Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new AuxPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		return new AuxSizer((StripSetBase) mix.channelTypes);
	}

	@Override
	final BandArray newSink() {
		// newSink is final but calls the overridable newPayload, so in StAuxNode this modulator
		// reads StAuxPayload instead.
		ModulatorSource modulator = new ModulatorSource(newPayload(), position);
		return new ModulatorBank(this, modulator);
	}

	@Override
	public AddressBlock newRenderer() {
		return new SkipBlock(newPayload(), position);
	}

	@Override
	final FilterBankBuilder newConnector() {
		// Only selected is set, and the builder gets no level or pan init; being final, StAuxNode
		// keeps this connector too.
		Options options = new Options("Mtx");
		options.selected = true;
		return new FilterBankBuilder(this, options);
	}

	@Override
	protected final void bindResources(ButterworthFilter filter) {}
}
