/*
 * Opens a one-option Delete menu for a session row and writes that row's 1-based session number to
 * the card's delete value.
 */
package lorviDex.xlive;

import lorviDex.listeners.IndexListener;
import lorviDex.panels.SelectionPanel;

final class SessionMenuListener implements IndexListener {
	SessionMenuListener(XLivePanel panel) {
		super();
		this.panel = panel;
	}

	final XLivePanel panel;

	@Override
	public final void onIndex(final int index) {
		new SelectionPanel(panel.owner, "Session " + (index + 1), new String[]{"Delete"}, choice -> deleteSession(index, choice)).show();
	}

	/**
	 * The choice is not checked because "Delete" is the only option; row index 0 deletes session
	 * 1.
	 */
	private void deleteSession(final int index, int choice) {
		panel.card.deleteSession.setValue(index + 1, this);
	}
}
