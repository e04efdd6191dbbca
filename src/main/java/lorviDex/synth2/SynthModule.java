/*
 * Mixer variant that supplies its own registry, a SynthBuilder section, send controllers,
 * peak-hold overlays, a control factory and module parameters, while many other hooks return null
 * or empty results. Track lookup merges the inherited channels array with a private voices array.
 * getAllChannels, getChannel, getLinkedChannel and createChannelInfo all use the mixes, voices,
 * matrices index layout, so a change to that ordering in one must be mirrored in the others.
 */
package lorviDex.synth2;

import lorviDex.action.ActionList;
import lorviDex.binding.BaseBinding;
import lorviDex.synth.SynthBuilder;
import lorviDex.track2.Segment;
import lorviDex.matcher.AnyMatcher;
import lorviDex.matcher.MaxLengthMatcher;
import lorviDex.siexp2.Siexp2Config;
import lorviDex.control.ControlContext;
import lorviDex.peak.PeakHoldBank;
import lorviDex.peak.PeakHold;
import lorviDex.control6.ControlFactory;
import lorviDex.channels.AbstractLayer;
import lorviDex.bind.LifecycleBase;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer.ChannelPair;
import lorviDex.model.Selection;
import lorviDex.model.Channel;
import lorviDex.model.Sheet;
import lorviDex.sensing.DelayControl;
import lorviDex.selection.Navigator;
import lorviDex.option.OptionSet;
import lorviDex.param.ModuleParameters;
import lorviDex.device.Device;
import lorviDex.tape.TapeControl;
import lorviDex.layer.LayerProvider;
import lorviDex.params.Request;
import lorviDex.stepper.Provider;
import lorviDex.search.SearchFilter;
import lorviDex.controller.SendController;
import lorviDex.selection2.ScopeSelection;
import lorviDex.settings2.Settings;
import lorviDex.slot.SlotPair;
import lorviDex.routing4.RoutingBase;
import lorviDex.track.Track;
import lorviDex.ranges.RangeListSource;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks are exposed in the order mixes, voices (the FX sends), matrices. Voices live in their
 * own array, apart from the channels.
 */
public final class SynthModule extends MixerBase {

	/**
	 * Indexed from 0 with no registry offset, unlike channels, which every lookup here reads
	 * through the mixes, matrices or mains offsets.
	 */
	private Track[] voices;

	@Override
	public final ChannelRegistry createChannelTypes() {
		// The index code below reads the mixes, fxSends, matrices and mains counts and offsets
		// from channelTypes.
		return new Siexp2Config();
	}

	@Override
	public final Value[] createSourceInputs() {
		return new ObservableValue[0];
	}

	@Override
	public final String[] getChannelLabels() {
		return new String[0];
	}

	@Override
	public final String[] getChannelTitles() {
		return new String[0];
	}

	@Override
	public final void onLoad(Settings dataManager) {
	}

	@Override
	public final Navigator createLinkState() {
		// Here and in several hooks below, the module supplies no object and returns null.
		return null;
	}

	@Override
	public final SlotPair[] createEffects(Settings dataManager) {
		return null;
	}

	@Override
	public final AbstractLayer createAutomation() {
		return null;
	}

	@Override
	public final OptionSet createMeterView() {
		return null;
	}

	@Override
	public final LayerProvider getTransport() {
		// Built over the current channelTypes registry.
		return new RangeListSource(channelTypes);
	}

	@Override
	public final Provider createSection(ScopeSelection selection) {
		SynthBuilder router = new SynthBuilder(this, selection);
		// This is the only place voices is assigned. getAllChannels, getChannel and voice sends
		// need createSection to have run first.
		voices = new Track[channelTypes.fxSends.count];
		for (int i = 0; i < voices.length; i++) {
			// Every voice comes from the fxBuilder of the same SynthBuilder that is returned as
			// the section.
			voices[i] = router.fxBuilder.createTrack();
		}
		return router;
	}

	@Override
	public final LifecycleBase createChannelView(Track track) {
		return new SendController(track);
	}

	/**
	 * Voices go between mixes and matrices. With 16 mixes, 8 voices and 4 matrices, voices fill
	 * 16..23 and buses 24..27.
	 */
	@Override
	public final Track[] getAllChannels() {
		// Mains are left out; the length covers mixes, matrices and fxSends only.
		Track[] visible = new Track[channelTypes.mixes.count
				+ channelTypes.matrices.count + channelTypes.fxSends.count];
		// Mixes are copied from their registry offset, while voices are copied from index 0, so a
		// null voices array throws NullPointerException here.
		System.arraycopy(channels, channelTypes.mixes.offset, visible, 0,
				channelTypes.mixes.count);
		int voiceStart = channelTypes.mixes.count;
		System.arraycopy(voices, 0, visible, voiceStart,
				channelTypes.fxSends.count);
		int busStart = voiceStart + channelTypes.fxSends.count;
		System.arraycopy(channels, channelTypes.matrices.offset, visible, busStart,
				channelTypes.matrices.count);
		return visible;
	}

	@Override
	public final Track getChannel(int index) {
		// -1 selects the first main track. Other indices use the same channels, voices, buses
		// order as getAllChannels.
		if (index == -1) {
			return channels[channelTypes.mains.offset];
		}
		ChannelRegistry types = channelTypes;
		if (index < types.mixes.count) {
			return channels[types.mixes.offset + index];
		}
		int voiceIndex = index - types.mixes.count;
		if (voiceIndex < types.fxSends.count) {
			// With 16 mixes, 8 voices and 4 matrices, index 20 gives voiceIndex 4 and returns
			// voices[4].
			return voices[voiceIndex];
		}
		int busIndex = voiceIndex - types.fxSends.count;
		if (busIndex < types.matrices.count) {
			// In that layout, index 25 gives busIndex 1 and reads channels[matrices.offset + 1].
			return channels[types.matrices.offset + busIndex];
		}
		// Any index past the matrices, such as 28 in that layout, returns the second main track.
		return channels[types.mains.offset + 1];
	}

	@Override
	public final Track getLinkedChannel(Track track, int index) {
		Segment slot = track.meter.segments[index];
		// sends without a fixed track index go to the voices
		if (slot.index == -1) {
			// The mix count is subtracted, so with 16 mixes index 18 selects voices[2]; such slot
			// indices must not be below the mix count.
			return voices[index - channelTypes.mixes.count];
		}
		return channels[slot.index];
	}

	/**
	 * Index -1 labels the strip itself. A null meter or one without segments gets no label. Mix
	 * and voice indices read segments[index] only when the meter reader is locked (mix sends).
	 */
	@Override
	public final Selection createChannelInfo(Track track, int index) {
		if (track.meter == null) {
			return Selection.empty();
		}
		if (index == -1) {
			// The strip's own label takes first, second and fourth from the meter, with no segment
			// attached.
			return new Selection(track.meter, track.meter.first,
					track.meter.second, track.meter.fourth, null);
		}
		if (!track.hasMeter()) {
			return Selection.empty();
		}
		if (index < channelTypes.mixes.count + channelTypes.fxSends.count) {
			if (track.meter.reader.locked) {
				Segment slot = track.meter.segments[index];
				return new Selection(slot, slot.start, slot.end, slot.pitch,
						slot);
			}
			return Selection.empty();
		}
		// Matrix indices are rebased to start at 0 before segments is read.
		int busIndex = index
				- (channelTypes.mixes.count + channelTypes.fxSends.count);
		if (busIndex < channelTypes.matrices.count) {
			// The matrix branch is gated by the reader's selected flag instead of locked; with 16
			// mixes and 8 voices, index 26 reads segments[2].
			if (track.meter.reader.selected) {
				Segment slot = track.meter.segments[busIndex];
				return new Selection(slot, slot.start, slot.end, slot.pitch,
						slot);
			}
			return Selection.empty();
		}
		// Only the first index after the matrices (28 in that layout) yields the meter's
		// fourth-to-third selection, and only when third is set; any later index is empty.
		if (busIndex - channelTypes.matrices.count == 0
				&& track.meter.third != null) {
			return new Selection(track.meter, track.meter.fourth,
					track.meter.third, null, null);
		}
		return Selection.empty();
	}

	@Override
	public final PeakHold createOverlay(boolean extended, int index) {
		// A new PeakHoldBank per call, bound to this module and the index; extended does not
		// change the result.
		return new PeakHoldBank(this, index);
	}

	@Override
	public final ChannelPair[] createPairs() {
		return new ChannelPair[0];
	}

	@Override
	public final List getChannelList() {
		// Kept in this order: the 30-character limit first, then the matcher that takes anything.
		List list = new ArrayList<>();
		list.add(new MaxLengthMatcher(30));
		list.add(new AnyMatcher());
		return list;
	}

	@Override
	public final Channel createRoute(Track track, Request parentView,
			boolean extended) {
		return null;
	}

	@Override
	public final Sheet createRouteSelector(Track track, Request parentView) {
		return null;
	}

	@Override
	public final Value getSource(int index) {
		return null;
	}

	@Override
	public final Value getMasterSource() {
		return null;
	}

	@Override
	public final ActionList createProcessor(ControlContext context) {
		return new BaseBinding(context);
	}

	@Override
	public final SearchFilter createSendState() {
		return null;
	}

	@Override
	public final ValueFactory createRoutingState() {
		// Wraps the inherited engine in a ControlFactory.
		return new ControlFactory(engine);
	}

	@Override
	public final int getChannelCount() {
		// Fixed at 28 rather than computed from channelTypes; it equals the getAllChannels length
		// for 16 mixes, 8 voices and 4 matrices.
		return 28;
	}

	@Override
	public final Device createLevelSource() {
		// Returns ModuleParameters, the type EnvelopeShape requires when it casts the mixer's
		// levelSource.
		return new ModuleParameters();
	}

	@Override
	public final RoutingBase createRouting() {
		return null;
	}

	@Override
	public final DelayControl createPanner() {
		return null;
	}

	@Override
	public final TapeControl createVolumeControl() {
		return null;
	}

	/**
	 * FilterSection2 casts its builder's project to this class to reach the root factory.
	 */
	protected SynthModule() {
		super(null);
	}
}
