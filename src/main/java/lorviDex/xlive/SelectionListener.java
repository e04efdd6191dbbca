/*
 * Copies the card's 1-based marker position into the panel's 0-based marker list selection
 * whenever that value changes.
 */
package lorviDex.xlive;

import lorviDex.observable.ValueListener;

final class SelectionListener implements ValueListener {
	final XLivePanel panel;

	SelectionListener(XLivePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void dataChanged(Object new_value, Object old_value, Object source) {
		Integer marker_position = (Integer) new_value;
		selectMarker(marker_position);
	}

	/**
	 * XLivePanel.bindCard also calls this directly to set the first selection; marker position 4
	 * selects row 3.
	 */
	public final void selectMarker(Integer marker_position) {
		Integer marker_index = marker_position - 1;
		// select marker at position
		panel.markerList.select(marker_index);
	}
}
