/*
 * On click, steps the card's marker selection back by one, using the current 1-based marker
 * position.
 */
package lorviDex.xlive;

import lorviDex.listeners.ClickListener;

final class PrevClickListener implements ClickListener {
	PrevClickListener(XLivePanel panel) {
		super();
		this.panel = panel;
	}

	final XLivePanel panel;

	@Override
	public final void onClick(int param) {

		// previous marker
		int marker_position = (Integer) panel.card.markerPosition.getValue();

		// Positions start at 1, so 1 is the lowest: position 3 writes 2, and position 1 writes
		// nothing.
		if (marker_position > 1) {
			panel.card.selectMarker.setValue(marker_position - 1, PrevClickListener.this);
		}
	}
}
