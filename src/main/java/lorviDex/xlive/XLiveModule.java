/*
 * Runs the XLive recorder screen. On create it looks up the card control in the mixer setup and
 * leaves with a log message if there is no card or the card type is not 10 or 12. Otherwise it
 * binds a reused panel to the card and the mixer and shows it. Menu entry 5 switches to the setup
 * activity with id 124, and on exit the panel's card listeners are detached.
 */
package lorviDex.xlive;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.mixer8.MixerBase;
import lorviDex.urec.UrecControl;

public final class XLiveModule extends Activity2 {
	public XLiveModule(GameEngine engine) {
		super(engine, 123);
	}

	@Override
	public final void onMessage(MenuEntry menu) {
		menu.addChild(5, "Setup", 16, 0);
	}

	@Override
	public final boolean canHandle(int msg) {
		// switch to the setup activity
		if (msg == 5) {
			context.switchActivity(context.getActivityAt(124), false);
		}
		// Returns false for every message, including 5 after the switch.
		return false;
	}

	private XLivePanel panel;

	@Override
	public final void onCreate() {
		config.logInfo("XLive");
		config.logDebug(null);

		// check for card
		UrecControl card = (UrecControl) display.mixer.mixerSetup.find(UrecControl.class);
		if (card == null) {
			LogFacade.log("Firmware does not support this card", 0);
			context.back(); // exit
			return;
		}

		// find XLive
		int c_type = (Integer) card.cardType.getValue();
		if (c_type != 10 && c_type != 12) {
			LogFacade.log("No XLive Card detected", 0);
			context.back(); // exit
			return;
		}

		// identified
		MixerBase mixer = (MixerBase) display.mixer.mixerSetup.find(MixerBase.class);

		// create
		if (panel == null) {
			// The panel is created once and kept, so later creates rebind the same instance.
			panel = new XLivePanel(config);
		}

		// bind
		panel.bindCard(card, mixer);

		// set
		config.setSelection(panel);
	}

	@Override
	public final void onExit() {
		if (panel == null) {
			return;
		}
		panel.invalidate();
	}
}
