/*
 * Activity that shows UsbPlayerPanel. onCreate builds the panel once, stops the meters, rebinds
 * the widgets and selects the panel, and onExit invalidates the panel if one exists.
 */
package lorviDex.usbplayer;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;

public final class UsbPlayerScreen extends Activity2 {
	private UsbPlayerPanel panel;

	public UsbPlayerScreen(GameEngine context) {
		super(context, 119);
		config.logInfo("USB Player");
		config.logDebug("Config");
	}

	@Override
	public final void onCreate() {
		if (panel == null)
			panel = new UsbPlayerPanel(this, config);
		display.mixer.getEngine().getControlState().stopMeters();
		panel.refreshWidgets();
		config.setSelection(panel);
	}

	@Override
	public final void onExit() {
		if (panel != null)
			panel.invalidate();
	}
}
