package lorviDex.settings3;

import lorviDex.channels4.MixerTabPanel;
import lorviDex.devson.DevsonObject;
import lorviDex.engine.GameEngine;
import lorviDex.option2.ToggleOption;

/**
 * App settings, channel strip section (page 17): the parts shown on each channel strip.
 */
public final class ChannelStripPage extends AppSettingsPage {

	public ChannelStripPage(GameEngine context) {
		super(context, 17, "Channel strip");
	}

	@Override
	protected final void addOptions(MixerTabPanel panel, DevsonObject data) {
		panel.addChild(option(new ToggleOption(config, "showSolo", data),
				"Solo", "Shows the solo button", false));
		panel.addChild(option(new ToggleOption(config, "showPan", data),
				"Pan", "Shows the pan control", false));
		panel.addChild(option(new ToggleOption(config, "showPEQ", data),
				"PEQ", "Shows the equalizer curve", true));
		panel.addChild(option(new ToggleOption(config, "showChsGainSlider", data),
				"Gain slider", "Shows the gain slider", true));
		panel.addChild(option(new ToggleOption(config, "showGRDynMeter", data),
				"Dynamics meter", "Shows the gain reduction of the dynamics", false));
		panel.addChild(option(new ToggleOption(config, "showGRGateMeter", data),
				"Gate meter", "Shows the gain reduction of the gate", false));
		panel.addChild(option(new ToggleOption(config, "showChannelStatusBar", data),
				"Status bar", "Shows the status bar of the channel", false));
		panel.addChild(option(new ToggleOption(config, "showGateTimeline", data),
				"Gate timeline", "Shows the gate timeline on the gate page", true));
		panel.addChild(option(new ToggleOption(config, "showDynamicsTimeline", data),
				"Dynamics timeline", "Shows the dynamics timeline on the dynamics page", true));
	}
}
