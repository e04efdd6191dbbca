package lorviDex.settings3;

import lorviDex.activity.Activity2;
import lorviDex.channels4.ChannelListPanel;
import lorviDex.devson.DevsonObject;
import lorviDex.engine.GameEngine;
import lorviDex.error.QuietException;
import lorviDex.launcher.LauncherSettings;
import lorviDex.log2.LogFacade;
import lorviDex.option2.ChoiceOption;
import lorviDex.option2.SliderOption;
import lorviDex.option2.ToggleOption;
import lorviDex.settings.SliderSetting;
import lorviDex.settings5.SettingsStore;

import java.io.IOException;

/**
 * Setup of the launcher (page 41): UI scale, power saving and the connection options. The options
 * edit a serialized copy of the launcher settings; leaving the page binds it back and saves it.
 */
public final class SetupPage extends Activity2 {

	private LauncherSettings settings;
	private DevsonObject data;

	/**
	 * Null settings are loaded from storage in onCreate.
	 */
	public SetupPage(GameEngine context, LauncherSettings settings) {
		super(context, 41, false);
		this.settings = settings;
	}

	@Override
	public final void onCreate() {
		config.logInfo("Setup");
		config.logDebug(null);
		if (settings == null) {
			try {
				settings = new SettingsStore(context).load();
			} catch (IOException e) {
				LogFacade.log(e.getMessage(), 0);
				settings = new LauncherSettings();
			}
		}
		data = settings.serialize();
		ChannelListPanel panel = new ChannelListPanel(config);
		// The scale is applied when the launcher screen is shown again.
		panel.addChild(AppSettingsPage.option(new SliderOption(config, "uiScale", data,
				new SliderSetting(0.5f, 2f, 0.05f, 2, "")),
				"UI scale", "Size of the user interface", false));
		// Values as AndroidService.connect reads them.
		panel.addChild(AppSettingsPage.option(new ChoiceOption(config, "powerSavingMode", data)
				.setOptions(AppSettingsPage.choices("Screen on", "Screen dimmed", "CPU only", "Off")),
				"Power saving", "What stays awake while connected", false));
		panel.addChild(AppSettingsPage.option(new ToggleOption(config, "detectConnectionLosses", data),
				"Detect connection losses", "Reports a console that stops answering", false));
		panel.addChild(AppSettingsPage.option(new ToggleOption(config, "autoRecon", data),
				"Auto reconnect", "Reconnects after a connection loss", false));
		panel.addChild(AppSettingsPage.option(new ToggleOption(config, "skipConsoleSync", data),
				"Skip console sync", "Connects without reading all values of the console first", false));
		panel.addChild(AppSettingsPage.option(new ToggleOption(config, "busProcessing", data),
				"Bus processing", "With a mix access restriction, the bus processing can be edited", false));
		config.setSelection(panel);
	}

	@Override
	public final void onExit() {
		if (data == null)
			return;
		try {
			settings.load(data, false);
			new SettingsStore(context).save(settings);
		} catch (QuietException e) {
			LogFacade.log("Could not apply settings", 0);
		} catch (IOException e) {
			LogFacade.log(e.getMessage(), 0);
		}
		data = null;
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final int defaultMode() {
		return 0;
	}
}
