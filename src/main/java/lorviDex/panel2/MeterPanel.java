/*
 * Strip that shows a track's send details inside padding, with a highlight following their bounds.
 * Unlike the other strips it never disables itself: update always rebinds, and it accepts no click
 * listener.
 */
package lorviDex.panel2;

import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.PaddedBox;
import lorviDex.widget.HighlightWidget;
import lorviDex.listeners.ClickListener;
import lorviDex.mixer.MixerBase;
import lorviDex.sends.SendDetail;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

/**
 * Strip panel showing the send details of a track.
 */
public final class MeterPanel extends StripPanel {

	private final HighlightWidget highlight = new HighlightWidget(owner);
	private final SendDetail sendDetail;

	MeterPanel(GameRoot owner, MixerBase mixer) {
		super(owner);
		sendDetail = new SendDetail(owner, mixer, resources.settings);
		addChild(highlight);
		addChild(sendDetail);
	}

	@Override
	public final void update(Track track, MixerBase mixer) {
		// Rebinds for every track, with no feature check.
		sendDetail.bindTrack(track);
	}

	@Override
	public final void layout() {
		BoundsForwarder source = new BoundsForwarder(new PaddedBox(sendDetail).refreshPreferredSize(), this.highlight);
		source.place(x, y, width, height);
	}

	/**
	 * Ignores the listener, so this strip sends no clicks.
	 */
	@Override
	public final void setListener(ClickListener listener) {
	}

}
