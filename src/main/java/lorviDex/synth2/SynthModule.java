package lorviDex.synth2;

import lorviDex.binding.ActionList;
import lorviDex.binding.BaseBinding;
import lorviDex.builder.SynthRouter;
import lorviDex.channel.SendSlot;
import lorviDex.command.DefaultCommand;
import lorviDex.command.TimedCommand;
import lorviDex.siexp2.Siexp2Config;
import lorviDex.controls.MagicControls;
import lorviDex.editor.ChannelEditor;
import lorviDex.editor.Editor;
import lorviDex.control6.ControlFactory;
import lorviDex.channels.AbstractLayer;
import lorviDex.bind.LifecycleBase;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer.MixerSnapshot;
import lorviDex.model.ChannelLabel;
import lorviDex.model.RouteList;
import lorviDex.model.Sheet;
import lorviDex.monitor.Monitor;
import lorviDex.selection.Navigator;
import lorviDex.option.OptionSet;
import lorviDex.param.ModuleParameters;
import lorviDex.device.Device;
import lorviDex.record.Recorder;
import lorviDex.region.RangeMappedRegions;
import lorviDex.params.Request;
import lorviDex.routing.Router;
import lorviDex.search.SearchFilter;
import lorviDex.controller.SendController;
import lorviDex.session.Session;
import lorviDex.settings2.Settings;
import lorviDex.slot.SlotPair;
import lorviDex.source.Source;
import lorviDex.track.Track;
import lorviDex.ranges.RangeListSource;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks are exposed in the order channels, voices, buses. Voices live in their own array, apart
 * from tracks.
 */
public final class SynthModule extends MixerBase {

	private Track[] voices;

	@Override
	public final ChannelRegistry createChannelTypes() {
		return new Siexp2Config();
	}

	/**
	 * The empty inputs, names and snapshots are zero-length arrays, not null.
	 */
	@Override
	public final Value[] createSourceInputs() {
		return new ObservableValue[0];
	}

	@Override
	public final String[] getChannelNames() {
		return new String[0];
	}

	@Override
	public final String[] getBusNames() {
		return new String[0];
	}

	@Override
	public final void onLoad(Settings dataManager) {
	}

	@Override
	public final Navigator createLinkState() {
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
	public final RangeMappedRegions getTransport() {
		return new RangeListSource(channelTypes);
	}

	@Override
	public final Router createRouter(Session session) {
		SynthRouter router = new SynthRouter(this, session);
		// This is the only place voices is assigned. getVisibleTracks, getTrack and voice sends
		// need createRouter to have run first.
		voices = new Track[channelTypes.voices.count];
		for (int i = 0; i < voices.length; i++) {
			voices[i] = router.trackFactory.create();
		}
		return router;
	}

	@Override
	public final LifecycleBase createChannelView(Track track) {
		return new SendController(track);
	}

	/**
	 * Voices go between channels and buses. With 16 channels, 8 voices and 4 buses, voices fill
	 * 16..23 and buses 24..27.
	 */
	@Override
	public final Track[] getVisibleTracks() {
		Track[] visible = new Track[channelTypes.channels.count
				+ channelTypes.buses.count + channelTypes.voices.count];
		System.arraycopy(tracks, channelTypes.channels.offset, visible, 0,
				channelTypes.channels.count);
		int voiceStart = channelTypes.channels.count;
		System.arraycopy(voices, 0, visible, voiceStart,
				channelTypes.voices.count);
		int busStart = voiceStart + channelTypes.voices.count;
		System.arraycopy(tracks, channelTypes.buses.offset, visible, busStart,
				channelTypes.buses.count);
		return visible;
	}

	@Override
	public final Track getTrack(int index) {
		// -1 selects the first main track. Other indices use the same channels, voices, buses
		// order as getVisibleTracks.
		if (index == -1) {
			return tracks[channelTypes.mains.offset];
		}
		ChannelRegistry types = channelTypes;
		if (index < types.channels.count) {
			return tracks[types.channels.offset + index];
		}
		int voiceIndex = index - types.channels.count;
		if (voiceIndex < types.voices.count) {
			return voices[voiceIndex];
		}
		int busIndex = voiceIndex - types.voices.count;
		if (busIndex < types.buses.count) {
			return tracks[types.buses.offset + busIndex];
		}
		// Any index past the buses maps to the track after the first main.
		return tracks[types.mains.offset + 1];
	}

	@Override
	public final Track getSendTarget(Track track, int index) {
		SendSlot slot = track.strip.sends[index];
		// sends without a fixed track index go to the voices
		if (slot.trackIndex == -1) {
			return voices[index - channelTypes.channels.count];
		}
		return tracks[slot.trackIndex];
	}

	/**
	 * Index -1 labels the strip itself. A null strip or an inactive track gets no label. Channel
	 * and voice indices read sends[index] only when layout.channelSends is set.
	 */
	@Override
	public final ChannelLabel getChannelLabel(Track track, int index) {
		if (track.strip == null) {
			return ChannelLabel.none();
		}
		if (index == -1) {
			return new ChannelLabel(track.strip, track.strip.name,
					track.strip.color, track.strip.icon, null);
		}
		if (!track.isActive()) {
			return ChannelLabel.none();
		}
		if (index < channelTypes.channels.count + channelTypes.voices.count) {
			if (track.strip.layout.channelSends) {
				SendSlot slot = track.strip.sends[index];
				return new ChannelLabel(slot, slot.name, slot.color, slot.icon,
						slot);
			}
			return ChannelLabel.none();
		}
		// Bus indices are rebased to start at 0 before sends is read.
		int busIndex = index
				- (channelTypes.channels.count + channelTypes.voices.count);
		if (busIndex < channelTypes.buses.count) {
			if (track.strip.layout.busSends) {
				SendSlot slot = track.strip.sends[busIndex];
				return new ChannelLabel(slot, slot.name, slot.color, slot.icon,
						slot);
			}
			return ChannelLabel.none();
		}
		// Only the first index after the buses can show the alternate label, and only when
		// altColor is set.
		if (busIndex - channelTypes.buses.count == 0
				&& track.strip.altColor != null) {
			return new ChannelLabel(track.strip, track.strip.altName,
					track.strip.altColor, null, null);
		}
		return ChannelLabel.none();
	}

	@Override
	public final Editor createEditor(boolean extended, int index) {
		return new ChannelEditor(this, index);
	}

	@Override
	public final MixerSnapshot[] createSnapshots() {
		return new MixerSnapshot[0];
	}

	@Override
	public final List getCommands() {
		// Kept in this order: the timed command with 30 first, then the default.
		List list = new ArrayList<>();
		list.add(new TimedCommand(30));
		list.add(new DefaultCommand());
		return list;
	}

	@Override
	public final RouteList createRouteList(Track track, Request parentView,
			boolean extended) {
		return null;
	}

	@Override
	public final Sheet createRouteSelector(Track track, Request parentView) {
		return null;
	}

	@Override
	public final Value getParameter(int index) {
		return null;
	}

	@Override
	public final Value getMainParameter() {
		return null;
	}

	@Override
	public final ActionList createProcessor(MagicControls context) {
		return new BaseBinding(context);
	}

	@Override
	public final SearchFilter createSendState() {
		return null;
	}

	@Override
	public final ValueFactory createRoutingState() {
		return new ControlFactory(engine);
	}

	@Override
	public final int getChannelCount() {
		return 28;
	}

	@Override
	public final Device createLevelSource() {
		return new ModuleParameters();
	}

	@Override
	public final Source createPresetPlayer() {
		return null;
	}

	@Override
	public final Monitor createMonitor() {
		return null;
	}

	@Override
	public final Recorder createRecorder() {
		return null;
	}

	protected SynthModule() {
		super(null);
	}
}
