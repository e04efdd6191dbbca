package lorviDex.pages;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;
import lorviDex.peak.ControlState;

public final class IoMetersPage extends Activity2 {
	private ChannelGridPanel ioMeters;

	public IoMetersPage(GameEngine engine) {
		super(engine, 101);
		config.logInfo("Meters");
		config.logDebug("I/O");
	}

	@Override
	public final void onCreate() {
		final ControlState b1 = display.mixer.getEngine().getControlState();
		b1.stopMeters();
		b1.requestReset();

		if (ioMeters == null) {
			ioMeters = new ChannelGridPanel(config, context, display.mixer);
		}

		final ChannelGridPanel pm = ioMeters;
		MixerBase mixer = display.mixer;
		// The channel count must not exceed 32, or these strips overlap the aux strips set below.
		for (int i = 0; i < mixer.channelTypes.inputs.count; i++) {
			pm.channelStrips[i].setSource(mixer.channels[i].mainBus);
		}

		// strips 32..47 show the outputs, which the meter decoder keeps in auxBus of the 16 tracks
		// from the mix offset onward (48 on an X32)
		int index = mixer.channelTypes.mixes.offset;
		// Requires at least 48 strips and 16 channels from the mix offset onward.
		for (int i = 32; i < 48; i++) {
			pm.channelStrips[i].setSource(mixer.channels[index++].auxBus);
		}

		config.setSelection(pm);
	}

	@Override
	public final void onExit() {
		// The panel is dropped, so the next onCreate builds a fresh one.
		if (ioMeters != null) {
			ioMeters.invalidate();
			ioMeters = null;
		}
	}
}
