package lorviDex.usbplayer;

import lorviDex.observable.ValueListener;

/**
 * Mirrors the play and record states and labels onto their buttons whenever the session state
 * changes.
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
	 * Requires panel.session to be set by refreshWidgets first. The buttons show their transport
	 * labels (Play/Pause, REC/Pause).
	 */
	public final void refreshAll() {
		panel.playButton.applyChecked((Boolean) panel.session.playToggle.getValue());
		panel.playButton.setText(panel.session.playToggle.getText());
		panel.recordButton.applyChecked((Boolean) panel.session.recordButton.getValue());
		panel.recordButton.setText(panel.session.recordButton.getText());
	}
}
