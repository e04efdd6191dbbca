/*
 * Activity that shows UsbConfigPanel and turns track choices into seeks on the mixer's
 * TapeControl. It listens to its own sourceIndex, which starts at -1 and is shared with the
 * panel's button stack. onCreate takes session, stops the meters, builds the panel once, refreshes
 * it and selects it; onExit unregisters the panel's listeners; action 0 switches to
 * UsbPlayerScreen.
 */
package lorviDex.usbplayer;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.PositionListener;
import lorviDex.menu2.MenuEntry;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.tape.TapeControl;

public final class UsbConfigScreen extends Activity2 implements ValueListener, PositionListener {
	private UsbConfigPanel panel;
	private TapeControl session;
	private final Value sourceIndex = ObservableValue.of(Integer.valueOf(-1));

	@Override
	public final void dataChanged(Object bindable, Object oldValue, Object newValue) {
		// The first argument is read as the chosen index and the second as the origin. A call
		// whose origin is this screen returns, which is the origin the setValue calls here pass.
		// Indexes outside trackNames are ignored; with 3 tracks, 5 and -1 both return.
		Integer seekValue = (Integer) bindable;
		Object origin = oldValue;
		if (origin == this)
			return;
		if (seekValue.intValue() < 0 || seekValue.intValue() >= session.trackNames.length)
			return;
		// When the chosen name's boolean is set, both values reset to -1 and the seek happens at
		// once; otherwise the index is only stored as pending.
		if (session.trackNames[seekValue.intValue()].getBoolean()) {
			sourceIndex.setValue(Integer.valueOf(-1), this);
			session.pendingIndex.setValue(Integer.valueOf(-1), this);
			session.setIndex(seekValue.intValue());
		} else {
			session.pendingIndex.setValue(seekValue, this);
		}
	}

	public UsbConfigScreen(GameEngine context) {
		super(context, 118);
		config.logInfo("USB Player");
		config.logDebug(null);
		// Registered once for the screen's lifetime, not per onCreate.
		sourceIndex.addListener(this);
	}

	@Override
	public final void onCreate() {
		session = display.mixer.volumeControl;

		display.mixer.getEngine().getControlState().stopMeters();
		if (panel == null)
			panel = new UsbConfigPanel(this, config, this, sourceIndex);
		panel.refreshWidgets();
		config.setSelection(panel);
	}

	@Override
	public final void onExit() {
		if (panel != null)
			panel.invalidate();
	}

	@Override
	public final boolean canHandle(int action) {
		if (action == 0) {
			context.switchActivity(new UsbPlayerScreen(context), false);
			return true;
		}
		return false;
	}

	@Override
	public final void onMessage(MenuEntry menu) {
		menu.addChild(0, "Setup", 16, 0);
	}

	@Override
	public final void onPosition(int pos) {
		int seekTarget = pos;
		session.setIndex(seekTarget);
		session.pendingIndex.setValue(Integer.valueOf(-1), null);
	}
}
