/*
 * Slot screen that shows one strip panel beside the track's send details, with a highlight behind
 * them. applyItems first lets the base container filter the sections, then binds the send detail
 * and the strip panel to the track.
 */
package lorviDex.panel2;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.PaddedBox;
import lorviDex.engine.GameEngine;
import lorviDex.error.SilentException;
import lorviDex.widget.HighlightWidget;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.sends.SendDetail;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

/**
 * Shell for one slot panel.
 */
public final class DetailPanel extends ListContainer {

	private final HighlightWidget highlight = new HighlightWidget(owner);
	private final SendDetail sendDetail;
	private final StripPanel stripPanel;

	public DetailPanel(GameRoot owner, GameEngine service, StripPanel panel) {
		super(owner, service);
		sendDetail = new SendDetail(owner, resources.mixer, resources.settings);
		stripPanel = panel;
		addChild(highlight);
		addChild(sendDetail);
		addChild(panel);
	}

	@Override
	public void applyItems(Track track) throws SilentException {
		final MixerBase mixer = resources.mixer;
		// Runs first: if it throws SilentException, the send detail and strip keep their previous
		// track.
		super.applyItems(track);
		sendDetail.bindTrack(track);
		stripPanel.update(track, mixer);
	}

	@Override
	public final void layoutChildren(float x, float y, float width, float height) {
		final BorderLayout layout = new BorderLayout(Dimens.spacing);
		// The send detail sits on the right at its padded preferred size, with the highlight
		// following its bounds; the strip fills the rest.
		layout.right = new BoundsForwarder(new PaddedBox(sendDetail).refreshPreferredSize(), this.highlight);
		layout.center = stripPanel;
		layout.place(x, y, width, height);
	}
}
