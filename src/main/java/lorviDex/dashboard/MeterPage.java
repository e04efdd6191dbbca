/*
 * Base page for the RTA meter screens; subclasses only supply the meter options. Each create stops
 * the meters, requests calibration and, when the mixer has a panner, builds a fresh RtaMeterView,
 * loads it from the mixer and selects it. Exit invalidates the view and drops it.
 */
package lorviDex.dashboard;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.log2.LogFacade;
import lorviDex.menu.OptionItem;
import lorviDex.mixer.MixerBase;
import lorviDex.peak.ControlState;

public abstract class MeterPage extends Activity2 {
	
	@Override
	public final void onCreate() {
		config.logInfo("Meters");
		config.logDebug("RTA");
		
		MixerBase mixer = display.mixer;
		ControlState controls = mixer.getEngine().getControlState();
		controls.stopMeters();
		controls.requestCalibrate();
		
		// Without a panner, the page only logs a message and shows no view; loadSnapshot reads the
		// level array from panner.delayParam.
		if (mixer.panner == null) {
			LogFacade.log("Please update your firmware to use this feature", 0);
			return;
		}
		
		// The view is recreated after onExit has cleared it, using the meter options supplied by
		// the subclass.
		if (meterView == null) {
			meterView = new RtaMeterView(this, config, context, createMeters());
		}
		
		meterView.loadSnapshot(mixer);
		config.setSelection(meterView);
	}

	@Override
	public final void onExit() {
		if (meterView != null) {
			meterView.invalidate();
			meterView = null;
		}
	}

	private RtaMeterView meterView;
	
	public MeterPage(GameEngine engine) {
		super(engine, 23);
	}
	/**
	 * Called on each create that builds a view, since onExit always clears the view.
	 */
	protected abstract OptionItem[] createMeters();

}
