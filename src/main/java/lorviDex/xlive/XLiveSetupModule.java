/*
 * Shows the XLive setup screen. It keeps one SetupPanel across creates, looks up the card control
 * and leaves if there is none. It then binds each setup widget to the card's values before making
 * the panel the current selection.
 */
package lorviDex.xlive;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.urec.UrecControl;

public final class XLiveSetupModule extends Activity2 {

	public XLiveSetupModule(GameEngine engine) {
		super(engine, 124);
	}

	private SetupPanel setup;

	@Override
	public final void onCreate() {
		config.logInfo("XLive");
		config.logDebug("Setup");

		// create view
		if (setup == null) {
			// Unlike XLiveModule, the panel is created before the card lookup and the card type is
			// not checked.
			setup = new SetupPanel(config);
		}

		// get card
		UrecControl card = (UrecControl) display.mixer.mixerSetup.find(UrecControl.class);

		if (card == null) {
			context.back(); // exit
			return;
		}

		// bind
		SetupPanel setup = this.setup;

		// ref
		setup.card = card;

		// format
		setup.formatSelector.bind(card);
		setup.formatButton.bind(card);

		// input mode
		setup.inputRoutingSelector.bind(card);

		// playback
		setup.playbackSelector.setOptions(card.playbackMode, new String[]{"SD-Card", "USB"});
		// Playback and routing selectors are given the card value they control together with one
		// label per option.
		setup.channelRoutingSelector.setOptions(card.routing, new String[]{"Recording", "Playback", "Automatic"});

		// usb card mode
		setup.usbInterfaceSelector.bind(card.usbMode, new String[]{"32in / 32out", "16in / 16out", "32in / 8out", "8in / 32out", "8in / 8out", "2in / 2out",});

		config.setSelection(setup);
	}

	@Override
	public final void onExit() {
		// Skipped only when the panel was never created.
		if (setup != null) {
			setup.invalidate();
		}
	}
}
