package lorviDex.settings3;

import lorviDex.activity.Activity2;
import lorviDex.channels4.MixerTabPanel;
import lorviDex.devson.DevsonObject;
import lorviDex.engine.GameEngine;
import lorviDex.error.QuietException;
import lorviDex.log2.LogFacade;
import lorviDex.option2.OptionItem;
import lorviDex.settings5.RestrictionPolicy;
import lorviDex.text.NamedValue;

/**
 * Shared shell of the app settings pages 15, 16 and 17. The options edit a serialized copy of the
 * session's settings under their tag names; leaving the page binds the copy back.
 */
abstract class AppSettingsPage extends Activity2 {

	private final String section;
	private DevsonObject data;

	AppSettingsPage(GameEngine context, int id, String section) {
		super(context, id);
		this.section = section;
	}

	@Override
	public final void onCreate() {
		config.logInfo("App Settings");
		config.logDebug(section);
		data = display.settings.serialize();
		MixerTabPanel panel = new MixerTabPanel(config, context);
		addOptions(panel, data);
		config.setSelection(panel);
	}

	/**
	 * Adds the options of this page; each one is bound to the key of its setting in data.
	 */
	protected abstract void addOptions(MixerTabPanel panel, DevsonObject data);

	/**
	 * Labels an option and marks it pro-only when the restriction policy resets its setting.
	 */
	static OptionItem option(OptionItem item, String label, String help, boolean proOnly) {
		item.setLabel(label);
		item.helpText = help;
		item.proOnly = proOnly;
		return item;
	}

	/**
	 * Unnumbered choices, so the stored value is the index of the label.
	 */
	static NamedValue[] choices(String... labels) {
		NamedValue[] options = new NamedValue[labels.length];
		for (int i = 0; i < labels.length; i++)
			options[i] = NamedValue.of(labels[i]);
		return options;
	}

	@Override
	public final void onExit() {
		if (data == null)
			return;
		try {
			// The restriction policy runs on the edited values too, and the listeners of the
			// settings are told of the change.
			display.settings.loadSettings(data, new RestrictionPolicy(context.host));
		} catch (QuietException e) {
			LogFacade.log("Could not apply settings", 0);
		}
		context.host.setSettings(display.settings);
		data = null;
	}

	@Override
	public final int defaultMode() {
		return 0;
	}
}
