/*
 * Builds the tracks ChildBuilder creates for the mains kind, on the PrimNode template:
 * DualPortState, modulator bank output, filter group record, no gain hook and a selected Mtx
 * connector. StMatrixNode inherits this, adding level init to the connector and an enabled layer.
 */
package lorviDex.nodes2;

import lorviDex.band.BandArray;
import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.StepBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.ButterworthFilter;
import lorviDex.filter.FilterBankBuilder;
import lorviDex.filter.FilterGroupFactory;
import lorviDex.filter.FilterParamSet;
import lorviDex.filter.ModulatorBank;
import lorviDex.filter.NamedFilterSource;
import lorviDex.options.Options;
import lorviDex.sizers.MatrixSizer;
import lorviDex.sizers.Sizer;
import lorviDex.model.BaseSlot;
import lorviDex.model.Toggle;
import lorviDex.sources.MatrixPayload;
import lorviDex.sources.ModulatorSource;
import lorviDex.sources.Payload;
import lorviDex.states.DualPortState;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Track;

public class MatrixNode extends PrimNode {

	public MatrixNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	final Track newState() {
		return new DualPortState();
	}

	@Override
	BaseSlot newLabel() {
		// The label is the fixed text M with no label suffix, so every track this node yields gets
		// the same name.
		return new NamedFilterSource(this, "M");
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
		return new MatrixPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		return new MatrixSizer((StripSetBase) mix.channelTypes);
	}

	@Override
	public AddressBlock newRenderer() {
		// The renderer is addressed one past the position; StMatrixNode pins it to 0 instead.
		return new StepBlock(newPayload(), position + 1);
	}

	@Override
	FilterBankBuilder newConnector() {
		Options options = new Options("Mtx");
		options.selected = true;
		return new FilterBankBuilder(this, options);
	}

	@Override
	protected final void bindResources(ButterworthFilter filter) {}
}
