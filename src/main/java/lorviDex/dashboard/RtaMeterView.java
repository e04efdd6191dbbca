/*
 * Shows a real-time analyzer with a level scale, a peak bar meter and a spectrogram that share one
 * plot area, plus a graph selector, RTA settings controls and a Spec toggle. The constructor
 * builds the widgets and wires the toggle to this view through a private boolean value.
 * loadSnapshot must then run with a mixer that has a panner, since it binds the meters and sizes
 * the spectrogram history from the panner's level array. layoutContent places the controls column
 * first, then the scale, and reuses the plot area the scale computed for the other graphs.
 */
package lorviDex.dashboard;

import lorviDex.buffer.RingBuffer;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.Dimens;
import lorviDex.menu.DropdownSelector;
import lorviDex.menu.OptionItem;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer10.SplitPanel;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;
import lorviDex.rta3.AveragingBars;
import lorviDex.rta3.RtaControls;
import lorviDex.rta3.RtaScale;
import lorviDex.rta3.SpectrogramView;
import lorviDex.settings2.Settings;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;

public final class RtaMeterView extends SplitPanel implements ValueListener {

	/** Activity */
	final MeterPage page;
	
	/** peak levels */
	protected final AveragingBars peakMeter;
	
	/** spectral graph selector */
	protected final DropdownSelector spectrum;
	
	protected final RtaScale rmsMeter;
	
	/** spectral graph */
	private final SpectrogramView spectrumGraph;

	/** Toggles between Peak and Spectral displays */
	private final ToggleButton specButton;

	/** Resources */
	private final Settings analyzerSettings;
	
	/** settings UI */
	protected final RtaControls meterGraph; 

	public RtaMeterView(MeterPage page, GameRoot config, GameEngine engine, OptionItem[] items) {
		super(config, engine, items);
		this.page = page;
		this.peakMeter = new AveragingBars(owner);
		this.spectrum = new DropdownSelector(owner);
		this.rmsMeter = new RtaScale(owner);
		this.spectrumGraph = new SpectrogramView(owner);
		this.specButton = new ToggleButton(owner, "Spec");
		this.analyzerSettings = resources.settings;
		
		// RTA settings controls
		RtaControls ctrl = new RtaControls(config, analyzerSettings, peakMeter);
		this.meterGraph = ctrl;
		// The spectrogram starts disabled to match the toggle's initial false, so the peak bars
		// show first.
		spectrumGraph.setEnabled(false);

		// register panels
		addChild(rmsMeter);
		addChild(peakMeter);
		addChild(spectrumGraph);

		addChild(spectrum);
		addChild(meterGraph);
		addChild(specButton);
		
		ObservableValue specFilled = ObservableValue.of(Boolean.FALSE);
		specFilled.addListener(this);
		specButton.bindSourceNoSave(specFilled);
	}
	
	public final void loadSnapshot(MixerBase mixer) {
		// init meter
		rmsMeter.setOffsetModel(mixer.levelSource.offsetModel);
		spectrum.setSource(mixer);
		peakMeter.bind(mixer, analyzerSettings);
		
		// init levels
		SpectrogramView spectrumGraph = this.spectrumGraph;
		spectrumGraph.levels = (float[]) mixer.panner.delayParam.getValue();
		// The history keeps 200 rows, each as long as the current level array; for example, 31
		// levels give a 200-by-31 buffer.
		float[][] history = new float[200][];
		
		for(int i = 0; i < 200; ++i) {
			history[i] = new float[spectrumGraph.levels.length];
		}
		
		spectrumGraph.buffer = new RingBuffer(history);
		// Layout runs after the new levels and buffer are set.
		spectrumGraph.layout();
		
		// bind settings
		meterGraph.bind(mixer);
	}

	@Override
	public final void layoutContent(float width, float height, float width2, float height2) {
		// layout panels
		float graphX = width  + Dimens.spacing;
		float controlW = Dimens.columnWidth;
		float toggleH = Dimens.rowHeight;

		meterGraph.place(graphX, height + Dimens.spacing, controlW, height2);
		graphX += controlW + Dimens.spacing;
		
		specButton.place(graphX, height + height2 - toggleH, controlW, toggleH);
		
		rmsMeter.place(graphX, height, width2 - graphX - Dimens.spacing, height2 - toggleH);

		// These read the plot area that rmsMeter computed in place, so this must follow that call.
		float graphW = rmsMeter.labelX;
		float graphH = rmsMeter.labelY;
		float laneX = rmsMeter.labelSpacing;
		float graphH2 = rmsMeter.barHeight;
		
		// layout graph
		peakMeter.place(graphW, graphH, laneX, graphH2);
		spectrumGraph.place(graphW, graphH, laneX, graphH2);
		
		spectrum.place(graphW, graphH, laneX - Dimens.spacing, Dimens.itemHeight);
	}

	@Override
	public final void dataChanged(Object source, Object arg, Object target) {
		// Spec on shows the spectrogram and disables the peak bars, and off does the reverse, so
		// only one of them is enabled at a time.
		Boolean specFilled = (Boolean)source;
		spectrumGraph.setEnabled(specFilled);
		peakMeter.setEnabled(!specFilled);
	}
	
}
