/*
 * Defines the template channel-like nodes follow to turn one strip slot into a Track: createTrack
 * asks a chain of overridable factories for state, layer, label, filter, connector, gain hook, pan
 * section, EQ bands, sink and record, and subclasses change a track by overriding or nulling
 * single factories. A per-track integer trigger, named from the sizer and position, is registered
 * with clock and drives the track's signal. The filter, pan, EQ and renderer factories each build
 * a fresh payload through newPayload, so overriding that one method retargets them all.
 */
package lorviDex.nodes2;

import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.bind.IntEqualsBinding;
import lorviDex.bind.NotBinding;
import lorviDex.blocks.AddressBlock;
import lorviDex.blocks.IndexedBlock;
import lorviDex.mix.MixCodec;
import lorviDex.filter.ButterworthFilter;
import lorviDex.filter.EqualizerBands;
import lorviDex.filter.FilterBankBuilder;
import lorviDex.filter.FilterBankSection;
import lorviDex.filter.FilterGroupFactory;
import lorviDex.filter.FilterParamSet;
import lorviDex.filter.NamedFilterSource;
import lorviDex.mixer.MixerBase;
import lorviDex.in.BaseHandler;
import lorviDex.options.Options;
import lorviDex.properties.IntegerProperty;
import lorviDex.sizers.ChannelSizer;
import lorviDex.sizers.Sizer;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Toggle;
import lorviDex.sources.BandSource;
import lorviDex.sources.ChannelPayload;
import lorviDex.sources.LabelSource;
import lorviDex.sources.PanSource;
import lorviDex.sources.ParamSource;
import lorviDex.sources.Payload;
import lorviDex.sources.SectionSource;
import lorviDex.states.DisabledState;
import lorviDex.stepper.ProviderBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.values.Inline;
import lorviDex.observable.PeakFloatValue;
import lorviDex.observable.Value;

public class PrimNode extends BaseNode {

	public PrimNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	@Override
	public Track createTrack() {
		Track track = newState();
		track.layer = newInfo();
		// Peak monitors exist only for layers marked enabled; the base newInfo does not set
		// enabled, so subclasses that want monitors set it in their own newInfo.
		if (track.layer.enabled) {
			track.monitorBus = new PeakFloatValue();
			track.monitorTap = new PeakFloatValue();
		}
		Sizer sizer = newSizer();
		// The name joins the sizer's name and the size it reports at this position, so tracks
		// whose sizers agree on both get properties with the same name.
		IntegerProperty trigger = new IntegerProperty(
			clock, sizer.name() + "/" + sizer.getSize(position),
			0);
		clock.put(trigger);
		track.signal = new IntEqualsBinding(trigger, 1, 0);
		track.node = newLabel();
		track.effect = newBinding();
		track.meter = newConnector();
		track.gain = newHook();
		track.pan = newEvent();
		track.sample = newCallback();
		track.output = newSink();
		track.wave = newRecord();
		// gain follows the track's main bus
		if (track.gain != null)
			track.gain.renderer = track.mainBus;
		// advance runs last, after every factory has read index, position and label for this
		// track.
		advance();
		return track;
	}

	Track newState() {
		return new DisabledState();
	}

	Layer newInfo() {
		Layer layer = new Layer(index);
		layer.level = position;
		return layer;
	}

	BaseSlot newLabel() {
		NamedFilterSource slot = new NamedFilterSource(this, "CH " + label);
		// The default is the position offset by 256: position 3 gives 259.
		slot.defaultValue = Inline.intProperty(position + 256);
		return slot;
	}

	BandBase newBinding() {
		SectionSource source = new SectionSource(newPayload(), position);
		ButterworthFilter filter = new ButterworthFilter(this, source);
		// bindResources is a hook; AuxNode, GroupNode, MatrixNode and MtxNode override it to do
		// nothing.
		bindResources(filter);
		return filter;
	}

	protected void bindResources(ButterworthFilter filter) {
		// Each value name is the label source's name, a slash and one of three fixed suffixes, and
		// each value is put on clock as soon as it is created.
		LabelSource source = new LabelSource(index);
		MixerBase mixer = project;
		BaseHandler handler = clock;
		Value value = mixer.root.createValue(
			source.name() + "/" + (0x1001), false);
		// mute is the negation of the first value rather than the value itself.
		filter.mute = new NotBinding(value);
		handler.put(value);
		filter.cutoff = mixer.root.createValue(
			source.name() + "/" + (0x1002), 16326f, mixer.levelSource.defaultValue);
		handler.put(filter.cutoff);
		filter.typeSelector = new IntegerProperty(
			clock, source.name() + "/" + (0x1003),
			0);
		handler.put(filter.typeSelector);
	}

	FilterParamSet newHook() {
		ParamSource source = new ParamSource(index);
		return new FilterParamSet(this, source);
	}

	FilterBankSection newEvent() {
		PanSource source = new PanSource(newPayload(), position);
		return new FilterBankSection(this, source);
	}

	BandGroup newCallback() {
		BandSource source = new BandSource(newPayload(), position);
		return new EqualizerBands(this, source);
	}

	FilterBankBuilder newConnector() {
		Options options = new Options("Mix");
		options.active = true;
		options.visible = true;
		options.locked = true;
		FilterBankBuilder builder = new FilterBankBuilder(this, options);
		// Among the connector factories in these nodes, only this one calls both initLevel and
		// initPan.
		builder.initLevel(this);
		builder.initPan(this);
		return builder;
	}

	BandArray newSink() {
		// No output by default; AuxNode, GroupNode, MatrixNode and MtxNode supply a modulator
		// bank.
		return null;
	}

	Toggle newRecord() {
		// Builds its own sizer, separate from the one createTrack used for the trigger name.
		return FilterGroupFactory.buildFilterGroup(this, newSizer());
	}

	Payload newPayload() {
		MixCodec mix = (MixCodec) project;
		return new ChannelPayload((StripSetBase) mix.channelTypes);
	}

	@Override
	public Sizer newSizer() {
		MixCodec mix = (MixCodec) project;
		return new ChannelSizer((StripSetBase) mix.channelTypes);
	}

	@Override
	public AddressBlock newRenderer() {
		return new IndexedBlock(newPayload(), position);
	}
}
