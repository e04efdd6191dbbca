/*
 * Runs the feedback detection page. The page owns a threshold value and an activity detector built
 * on it, both kept across visits, and it builds the controls panel only once. Each create stops
 * the meters, requests calibration, seeds the threshold from settings, reloads the controls and
 * selects them. Each exit invalidates the controls and writes the threshold back to settings.
 */
package lorviDex.dashboard;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.sensing.ActivityDetector;
import lorviDex.settings2.Settings;

/**
 * Page for feedback detection.
 */
public final class FeedbackDetectionPage extends Activity2 {

	public FeedbackDetectionPage(GameEngine engine) {
		super(engine, 39);
		
		config.logInfo("Feedback Detection");
		config.logDebug(null);

		// threshold is set by its field initializer, which runs before this constructor body, so
		// the detector receives the live value object.
		this.reducer = new ActivityDetector(threshold);
	}
	
	private FeedbackDetectionControls detection;
	private final ObservableValue threshold = ObservableValue.of(Float.valueOf(0));
	private final ActivityDetector reducer;

	@Override
	public final void onCreate() {
		MixerBase mixer = display.mixer;
		
		mixer.getEngine().getControlState().stopMeters();
		mixer.getEngine().getControlState().requestCalibrate();
		
		Settings settings = display.settings;
		
		ObservableValue binding = this.threshold;
		// The threshold is seeded from settings on each create, and onExit writes it back.
		binding.setValue(Float.valueOf(settings.feedbackThreshold), this);
		
		// initialize page content
		if (detection == null) {
			// The same detector is handed to the controls, which use it for display and for their
			// level poller.
			detection = new FeedbackDetectionControls(config, reducer);
		}
		
		detection.reload();
		config.setSelection(detection);
	}

	@Override
	public final void onExit() {
		detection.invalidate();
		
		Settings settings = display.settings;
		ObservableValue threshold = this.threshold;
		settings.feedbackThreshold = (Float) threshold.getValue();
	}

	
}
