package lorviDex.mixstation;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;

/**
 * activity that only shows a test scene of mixer controls
 */
public final class MixingTestScreen extends Activity2 {

	/**
	 * Activity 2. It only installs a MixerTestScene as input and does no work on exit.
	 */
	public MixingTestScreen(GameEngine gameRoot) {
		super(gameRoot, 2);
	}

	@Override
	public final void onCreate() {
		 config.setSelection(new MixerTestScene(config));
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final void onExit() {
	}
}
