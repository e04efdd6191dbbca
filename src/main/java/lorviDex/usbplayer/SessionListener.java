package lorviDex.usbplayer;

import lorviDex.observable.ValueListener;

/**
 * Mirrors the play and record states onto their buttons whenever the session state changes.
 */
final class SessionListener implements ValueListener {
	final UsbConfigPanel panel;

	SessionListener(UsbConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void dataChanged(Object bindable, Object oldValue, Object newValue) {
		refreshAll();
	}

	/**
	 * Requires panel.session to be set by refreshWidgets first.
	 */
	public final void refreshAll() {
		panel.playButton.applyChecked((Boolean) panel.session.playToggle.getValue());
		panel.recordButton.applyChecked((Boolean) panel.session.recordButton.getValue());
	}
}
