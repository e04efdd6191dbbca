/*
 * Opens an Update/Delete menu for the marker row index it receives and writes the 1-based marker
 * number to the card's save or delete value.
 */
package lorviDex.xlive;

import lorviDex.listeners.IndexListener;
import lorviDex.panels.SelectionPanel;

final class MarkerMenuListener implements IndexListener {
	MarkerMenuListener(XLivePanel panel) {
		this.panel = panel;
	}

	final XLivePanel panel;

	@Override
	public final void onIndex(final int index) {
		new SelectionPanel(panel.owner, "Marker " + (index + 1), new String[]{"Update", "Delete"}, choice -> applyMarkerAction(index, choice)).show();
	}

	private void applyMarkerAction(final int index, int choice) {
		// Choice 0 is "Update" and any other choice deletes; row index 2 becomes marker 3 either
		// way.
		if (choice == 0) {
			panel.card.saveMarker.setValue(index + 1, this);
		} else {
			panel.card.deleteMarker.setValue(index + 1, this);
		}
	}
}
