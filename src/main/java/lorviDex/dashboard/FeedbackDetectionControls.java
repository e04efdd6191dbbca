/*
 * Shows the feedback detection controls: an RTA scale with peak and gain bars, a graph selector,
 * an EQ graph, a send detail side panel, and a settings column for RTA source, target channel,
 * sensitivity and Auto EQ. reload points the shared activity detector at the mixer's level array
 * and restores the saved source and target. It then shows the selected channel, which binds the EQ
 * graph and gives the level poller a band mapping. The Auto EQ toggle starts the poller thread
 * only once a mapping exists. invalidate saves the selections, detaches the detector and stops the
 * poller, so it must follow each reload.
 */
package lorviDex.dashboard;

import lorviDex.band.BandArray;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.Dimens;
import lorviDex.menu.DropdownSelector;
import lorviDex.menu.SpacerWidget;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;
import lorviDex.rta3.AveragingBars;
import lorviDex.rta3.RtaLevelBar;
import lorviDex.rta3.RtaScale;
import lorviDex.selector.OptionSelector;
import lorviDex.selector.SignalSourceSelector;
import lorviDex.sends.SendDetail;
import lorviDex.sensing.ActivityDetector;
import lorviDex.sensing.LevelPoller;
import lorviDex.sensing.SensitivityScale;
import lorviDex.settings2.Settings;
import lorviDex.sliders.ArcSlider;
import lorviDex.text.NamedValue;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.view.MeterRow;

final class FeedbackDetectionControls extends GroupPanel implements ValueListener {
	/** Graph menu selection */
	final DropdownSelector spectrum = new DropdownSelector(owner);
	
	
	/** peak levels */
	private final AveragingBars peakMeter;
	
	private final RtaScale rmsMeter;
	
	private final RtaLevelBar gainMeter;
	
	private final Label targetLabel = new Label(owner, "Target", 0, 0);
	
	/** target mode range configuration */
	private final OptionSelector targetRange = new OptionSelector(owner);
	private final ToggleButton autoEqButton = new ToggleButton(owner, "Auto EQ");
	/**
	 * Holds the Auto EQ toggle state. Its listener starts or stops the poller thread, and
	 * showChannel forces it to false for channels without bands.
	 */
	private final ObservableValue autoEqEnabled = ObservableValue.of(Boolean.FALSE);
	
	/** selected input channel */
	private final ObservableValue channelSelection = ObservableValue.of(Integer.valueOf(0));
	
	private final Label rtaSourceLabel = new Label(owner, "RTA Source");
	private final OptionSelector rtaSourceSelector = new SignalSourceSelector(owner);
	
	private final ActivityDetector feedbackModel;
	private final LevelPoller feedbackReducer;
	
	private final ArcSlider curveView = new ArcSlider(owner);
	
	/** 
	 * initialize components 
	 */
	
	public FeedbackDetectionControls(GameRoot config, ActivityDetector model) {	
		super(config);
		MixerBase mixer = resources.mixer;
		Settings settings = resources.settings;
		
		this.peakMeter = new AveragingBars(owner);
		this.rmsMeter = new RtaScale(owner);
		this.gainMeter = new RtaLevelBar(owner);
		this.feedbackModel = model;
		// The poller wraps the same detector passed in from the page, so both work on one
		// detector's state.
		this.feedbackReducer = new LevelPoller(model);
		this.spectrumPanel = new SendDetail(config, mixer, settings);

		this.eqGraph = new MeterRow(config, mixer.getChannelCount());

		
		// initialize state
		channelSelection.addListener(this);
		autoEqButton.bindSourceNoSave(autoEqEnabled);
		autoEqEnabled.addListener((source, arg, target) ->
			onFeedbackToggled((Boolean) source, arg, target));
		
		// The arc slider edits the detector's source value through a sensitivity scale.
		curveView.bindItemWithRange(model.source, new SensitivityScale());
		
		addChild(rmsMeter);
		addChild(peakMeter);
		addChild(gainMeter);
		addChild(targetLabel);
		addChild(targetRange);
		addChild(autoEqButton);
		addChild(eqGraph);
		addChild(rtaSourceSelector);
		addChild(rtaSourceLabel);
		addChild(spectrum);
		addChild(spectrumPanel);
		addChild(curveView);
	}
	
	private void onFeedbackToggled(Boolean source, Object arg, Object target) {
		// On true, a thread starts only if none is running and a band mapping is set; otherwise
		// the call does nothing and the toggle just stays on. On false, the poller is stopped.
		if (source) {
			// start the reducer thread once a mapping is present
			LevelPoller reducer = feedbackReducer;
			if (!reducer.running && reducer.source != null) {
				// running is set before the thread starts, so a repeated true while it runs does
				// not start a second thread.
				reducer.running = true;
				reducer.thread = new Thread(reducer, "FeedbackReduce");
				reducer.thread.start();
				return;
			}
			return;
		}
		feedbackReducer.stop();
	}

	// Loads models and widget references for display
	public final void reload() {
		MixerBase mixer = resources.mixer;

		Settings settings = resources.settings;
		
		ActivityDetector detector = this.feedbackModel;
		detector.target = mixer.panner.delayParam;
		// size the detector buffers to the current levels and listen for changes
		float[] levels = (float[]) detector.target.getValue();
		detector.prev = new float[levels.length];
		detector.counts = new int[levels.length];
		detector.trend = new float[levels.length];
		// prev gets a copy of the current levels, not the live array itself.
		System.arraycopy(levels, 0, detector.prev, 0, levels.length);
		// Each reload adds the detector as a listener, and invalidate removes it, so reload and
		// invalidate need to alternate.
		detector.target.addListener(detector);
		
		LevelPoller reducer = this.feedbackReducer;
		reducer.scaler = mixer.levelSource.gainRange;
		
		// Restores the RTA source and target channel that invalidate last saved to settings.
		mixer.panner.rangeParam.setValue(Integer.valueOf(settings.fbtSource), this);
		channelSelection.setValue(Integer.valueOf(settings.fbtTarget), this);

		gainMeter.spectrum = detector;
		rmsMeter.setOffsetModel(mixer.levelSource.offsetModel);

		// Only tracks with a sample or an output are offered as targets. Each option's value is
		// the track's layer index.
		Track[] tracks = mixer.getChannels(FeedbackDetectionControls::hasEqData);

		NamedValue[] targetRange = new NamedValue[tracks.length];
		for (int i = 0; i < targetRange.length; i++) {
			Track in = tracks[i];
			targetRange[i] = NamedValue.of(in.toString(), Integer.valueOf(in.layer.index));
		}

		this.targetRange.bind(channelSelection, targetRange);
		
		OptionSelector rtaSourceSelector = this.rtaSourceSelector;
		
		rtaSourceSelector.bind(mixer.panner.rangeParam, mixer.panner.getLabels(mixer));
		peakMeter.bind(mixer, settings);

		spectrum.setSource(mixer);
		
		Integer channel = (Integer) channelSelection.getValue();
		// The restored channel is shown directly at the end, so the EQ graph and side panel match
		// the selection.
		showChannel(channel);
	}
	
	private static boolean hasEqData(Track track) {
		return track.sample != null || track.output != null;
	}
	
	@Override
	public final void invalidate() {
		super.invalidate();
		MixerBase mixer = resources.mixer;
		Settings settings = resources.settings;
		
		// The current RTA source and target are written back to settings before the detector is
		// detached and the poller stopped.
		settings.fbtSource = (Integer) mixer.panner.rangeParam.getValue();
		settings.fbtTarget = (Integer) channelSelection.getValue();

		ActivityDetector detector = this.feedbackModel;
		detector.target.removeListener(detector);
		detector.source.removeListener(detector.gainListener);
		this.feedbackReducer.stop();
	}

	@Override
	public final void layout() {
		float laneX = x + Dimens.spacing;
		float rowWidth = Dimens.columnWidth;
		float sideWidth = Dimens.sideInset;
		
		// layout target range
		float gap = Dimens.spacing;
		
		LinearLayout targetSettings = new VerticalLayout(0, Dimens.spacing);
		targetSettings.addChild(new SpacerWidget(owner));
		targetSettings.addChild(rtaSourceLabel);
		targetSettings.addChild(rtaSourceSelector);
		
		targetSettings.addChild(targetLabel);
		targetSettings.addChild(targetRange);
		
		targetSettings.addChild(new SpacerWidget(owner));
		targetSettings.addChild(curveView);
		targetSettings.addChild(autoEqButton);
		
		targetSettings.addChild(new SpacerWidget(owner));
		targetSettings.prepare();
		targetSettings.place(laneX, y, rowWidth, height);
		
		// compute graph area
		laneX += gap + targetSettings.width;
		
		float laneW = x + width - laneX - gap - sideWidth;
		// The scale and its bars take 60% of the height, and the EQ graph fills what remains
		// below.
		float graphH = height * .6F;
		
		rmsMeter.place(laneX, y, laneW, graphH);
		// These fields hold the bar area that rmsMeter worked out during place, so they must be
		// read after that call. The peak bars, gain bars and selector all share that area.
		laneX = rmsMeter.labelX;
		float laneY = rmsMeter.labelY;
		float laneX2 = rmsMeter.labelSpacing;
		float graphH2 = rmsMeter.barHeight;
		
		// layout graph
		peakMeter.place(laneX, laneY, laneX2, graphH2);
		gainMeter.place(laneX, laneY, laneX2, graphH2);
		spectrum.place(laneX, laneY, laneX2 - gap, Dimens.itemHeight);
		// The EQ graph starts one gap below the scale's height and runs to the bottom of the
		// panel.
		laneY += gap + rmsMeter.height;
		
		eqGraph.place(laneX, laneY, laneX2, y + height - laneY );
		laneX += gap + laneX2;
		
		spectrumPanel.place(laneX, y + gap, sideWidth, height - gap * 2);
	}

	// shows the newly selected channel
	@Override
	public final void dataChanged(Object source, Object arg, Object target) {
		// The new selection arrives as source and is used as a position in mixer.channels.
		final int channelIndex = (Integer) source;
		showChannel(channelIndex);
	}

	// loads resources for selected channel for display
	private void showChannel(Integer selectedValue) {
		MixerBase mixer = resources.mixer;

		Track track = mixer.channels[selectedValue.intValue()];
		
		// The EQ graph and side panel are invalidated before the side panel is bound to the new
		// track.
		this.eqGraph.invalidate();
		spectrumPanel.invalidate();
		spectrumPanel.bindTrack(track);

		BandArray bands = track.getOutputs(mixer);
		// Without bands, the EQ graph and Auto EQ are disabled. Setting the toggle value to false
		// also stops the poller through its listener; the previous channel's mapping is dropped.
		if (bands == null) {
			eqGraph.setEnabled(false);
			autoEqEnabled.setValue(Boolean.FALSE, this);
			feedbackReducer.source = null;
			autoEqButton.setEnabled(false);
			return;
		}

		Settings settings = resources.settings;
		
		MeterRow eqGraph = this.eqGraph;
		eqGraph.setEnabled(true);
		eqGraph.setValues(bands, mixer, settings);
		autoEqButton.setEnabled(true);

		// The new mapping lets a later Auto EQ switch-on start the poller thread.
		feedbackReducer.computeMapping(bands);

	}

	/** EQ state graph */
	private final MeterRow eqGraph;
	
	/** Settings panel */
	private final SendDetail spectrumPanel;

}
