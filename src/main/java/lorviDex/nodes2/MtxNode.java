/*
 * Builds the tracks ChildBuilder creates for the matrices kind, on the PrimNode template:
 * DualPortState, a modulator bank output fed by MtxPayload, filter group record, no gain hook and
 * a bare connector. StMtxNode reuses it with an enabled layer and stereo payload, sizer and
 * renderer.
 */
package lorviDex.nodes2;

import lorviDex.band.BandArray;
import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.TailBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.ButterworthFilter;
import lorviDex.filter.FilterBankBuilder;
import lorviDex.filter.FilterGroupFactory;
import lorviDex.filter.FilterParamSet;
import lorviDex.filter.ModulatorBank;
import lorviDex.filter.NamedFilterSource;
import lorviDex.options.Options;
import lorviDex.sizers.MtxSizer;
import lorviDex.sizers.Sizer;
import lorviDex.model.BaseSlot;
import lorviDex.model.Toggle;
import lorviDex.sources.ModulatorSource;
import lorviDex.sources.MtxPayload;
import lorviDex.sources.Payload;
import lorviDex.states.DualPortState;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Track;

public class MtxNode extends PrimNode {

	public MtxNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	final Track newState() {
		return new DualPortState();
	}

	@Override
	BaseSlot newLabel() {
		return new NamedFilterSource(this, "Mtx " + label);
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
	Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new MtxPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		return new MtxSizer((StripSetBase) mix.channelTypes);
	}

	@Override
	final BandArray newSink() {
		// newSink is final but calls the overridable newPayload, so StMtxNode's sink reads
		// StMtxPayload.
		ModulatorSource modulator = new ModulatorSource(newPayload(), position);
		return new ModulatorBank(this, modulator);
	}

	@Override
	public AddressBlock newRenderer() {
		return new TailBlock(newPayload(), position);
	}

	@Override
	final FilterBankBuilder newConnector() {
		// Options with a null name and no flags set, and neither level nor pan is initialised on
		// the builder.
		Options options = new Options(null);
		return new FilterBankBuilder(this, options);
	}

	@Override
	protected final void bindResources(ButterworthFilter filter) {}
}
