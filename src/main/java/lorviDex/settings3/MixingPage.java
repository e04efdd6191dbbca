package lorviDex.settings3;

import lorviDex.channels4.MixerTabPanel;
import lorviDex.devson.DevsonObject;
import lorviDex.engine.GameEngine;
import lorviDex.option2.ChoiceOption;
import lorviDex.option2.TextOption;
import lorviDex.option2.ToggleOption;
import lorviDex.settings2.KnobConfig;

/**
 * App settings, mixer section (page 16): knob and fader gestures, sends on fader and the mixer
 * view options.
 */
public final class MixingPage extends AppSettingsPage {

	public MixingPage(GameEngine context) {
		super(context, 16, "Mixer");
	}

	@Override
	protected final void addOptions(MixerTabPanel panel, DevsonObject data) {
		panel.addChild(new TextOption(config, "Knobs"));
		addGestures(panel, data.getDevsonObject("knobSettings"));
		panel.addChild(option(new ChoiceOption(config, "knobRatios", data.getDevsonObject("knobSettings"))
				.setOptions(KnobConfig.getRatioOptions()),
				"Knob ratio", "How far a knob turns for a drag", false));
		panel.addChild(new TextOption(config, "Faders"));
		addGestures(panel, data.getDevsonObject("mixerSliderSettings"));

		panel.addChild(new TextOption(config, "Mixer"));
		panel.addChild(option(new ToggleOption(config, "useLayersForChannelSwitching", data),
				"Layers for channel switching", "Next and previous channel follow the layers", false));
		panel.addChild(option(new ToggleOption(config, "fxTapPopup", data),
				"FX tap popup", "A tap on an effect strip opens a popup", false));
		panel.addChild(option(new ToggleOption(config, "hlSelCh", data),
				"Highlight selection", "Highlights the selected channel", false));
		panel.addChild(option(new ToggleOption(config, "2fdtAction", data),
				"Mute group gesture", "The mute group gesture on the mixer opens the mute groups", false));
		panel.addChild(option(new ToggleOption(config, "popgroups", data),
				"Popup groups", "Shows the members of a group as a popup", true));
		panel.addChild(option(new ToggleOption(config, "showMeterbridge", data),
				"Meterbridge", "Shows the meterbridge above the mixer", true));
		panel.addChild(option(new ToggleOption(config, "showFdrMeterbridge", data),
				"Fader meterbridge", "Shows meters beside the faders", false));

		panel.addChild(new TextOption(config, "Sends on fader"));
		panel.addChild(option(new ToggleOption(config, "showSoF", data),
				"Sends on fader", "Shows the sends on fader controls", false));
		panel.addChild(option(new ToggleOption(config, "showSoFMS", data),
				"Sends on fader mix select", "Shows the mix selector of sends on fader", false));
		panel.addChild(option(new ToggleOption(config, "flashingSendsOnFader", data),
				"Flashing sends on fader", "Sends on fader flashes while active", false));
		panel.addChild(option(new ToggleOption(config, "sofBg", data),
				"Sends on fader background", "Colors the background while sends on fader is active", false));
	}

	// The click, double click and long click action of a knob or fader KnobConfig.
	private void addGestures(MixerTabPanel panel, DevsonObject knob) {
		panel.addChild(option(new ChoiceOption(config, "knobClick", knob)
				.setOptions(KnobConfig.getClickActions()), "Click", "Action on a click", false));
		panel.addChild(option(new ChoiceOption(config, "knobDoubleClick", knob)
				.setOptions(KnobConfig.getClickActions()), "Double click", "Action on a double click", false));
		panel.addChild(option(new ChoiceOption(config, "knobLongClick", knob)
				.setOptions(KnobConfig.getClickActions()), "Long click", "Action on a long click", false));
	}
}
