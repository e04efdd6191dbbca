package lorviDex.settings3;

import lorviDex.channels4.MixerTabPanel;
import lorviDex.devson.DevsonObject;
import lorviDex.engine.GameEngine;
import lorviDex.option2.ChoiceOption;
import lorviDex.option2.ToggleOption;
import lorviDex.settings2.ToggleSetting;

import java.util.List;

/**
 * App settings, general section (page 15): screen, orientation, theme, autosave, USB MIDI and the
 * options of the mixer model.
 */
public final class GeneralPage extends AppSettingsPage {

	public GeneralPage(GameEngine context) {
		super(context, 15, "General");
	}

	@Override
	protected final void addOptions(MixerTabPanel panel, DevsonObject data) {
		// Values as FullscreenHelper.applyUiMode reads them.
		panel.addChild(option(new ChoiceOption(config, "screenMode", data)
				.setOptions(choices("Windowed", "Fullscreen", "Immersive")),
				"Screen mode", "Fullscreen hides the status bar, immersive also the navigation bar", false));
		// Values as Activity2.updateMode reads them: 1 landscape, 2 portrait.
		panel.addChild(option(new ChoiceOption(config, "lockOrientation", data)
				.setOptions(choices("Auto", "Landscape", "Portrait")),
				"Orientation", "Locks the screen orientation", false));
		// Values as ThemeFactory.createTheme reads them.
		panel.addChild(option(new ChoiceOption(config, "colorScheme", data)
				.setOptions(choices("Dark", "Classic", "Solarized dark", "Solarized light")),
				"Color scheme", "Colors of the user interface", true));
		panel.addChild(option(new ToggleOption(config, "autosaveLayer", data),
				"Autosave layers", "Layers are saved with the settings when leaving the mixer", false));
		panel.addChild(option(new ChoiceOption(config, "usbMidi", data)
				.setOptions(choices("Off", "On")),
				"USB MIDI", "Use MIDI controllers connected by USB", true));
		// The options of the mixer model are kept in the extra settings under their ids.
		DevsonObject extra = data.getDevsonObject("extra");
		for (ToggleSetting setting : (List<ToggleSetting>) display.mixer.describeOptions()) {
			panel.addChild(option(new ToggleOption(config, setting.id, extra, setting.defaultValue),
					setting.title, setting.description, false));
		}
	}
}
