/*
 * On click, steps the card's marker selection forward by one, using the current 1-based marker
 * position and the card's marker maximum.
 */
package lorviDex.xlive;

import lorviDex.listeners.ClickListener;

final class NextClickListener implements ClickListener {
	NextClickListener(XLivePanel panel) {
		super();
		this.panel = panel;
	}

	final XLivePanel panel;

	@Override
	public final void onClick(int param) {

		// next marker
		int marker_position = (Integer) panel.card.markerPosition.getValue();

		int marker_max = (Integer) panel.card.markerMax.getValue();

		// At the last marker nothing is written, so position 5 of a maximum of 5 stays at 5.
		if (marker_position < marker_max) {
			panel.card.selectMarker.setValue(marker_position + 1, NextClickListener.this);
		}
	}
}
