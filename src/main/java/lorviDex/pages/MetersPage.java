/*
 * Activity 102. On create it clears earlier meter requests, enables meters, reuses or builds the
 * ChannelMetersView and points its columns at the mixer channels. On exit the view is invalidated
 * and dropped, so the next create builds a new one.
 */
package lorviDex.pages;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;
import lorviDex.peak.ControlState;

public final class MetersPage extends Activity2 {
	private ChannelMetersView view;

	public MetersPage(GameEngine engine) {
		super(engine, 102);
		config.logInfo("Meters");
		config.logDebug("Channels");
	}

	@Override
	public final void onCreate() {
		final ControlState b1 = display.mixer.getEngine().getControlState();
		b1.stopMeters();
		b1.sendMetersEnable(true);

		if (view == null) {
			view = new ChannelMetersView(this, config, context, display.mixer);
		}
		final ChannelMetersView pm = view;
		final MixerBase mixer = display.mixer;
		// Column i reads mixer channel i, so the mixer needs at least 32 channels. The gate strip
		// shows mainBus, the fader bar the gain cache and the bottom bar the pan cache.
		for (int index = 0; index < pm.channelGates.length; ++index) {
			pm.channelGates[index].setSource(mixer.channels[index].mainBus);
			pm.bottomBars[index].setSource(mixer.channels[index].pan.cache);
			pm.faderBars[index].setSource(mixer.channels[index].gain.cache);
		}

		config.setSelection(view);
	}

	@Override
	public final void onExit() {
		if (view != null) {
			this.view.invalidate();
			this.view = null;
		}
	}
}
