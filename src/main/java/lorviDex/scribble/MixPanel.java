/*
 * List container holding one SendList whose step size is fixed at construction. updateChannel
 * applies the track to the base list. It then disables the send list for a track without a meter,
 * or else shows sends from the given offset. Layout gives the send list the whole area.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.error.SilentException;
import lorviDex.sends.SendList;
import lorviDex.ui.GameRoot;
import lorviDex.panel2.ListContainer;
import lorviDex.track.Track;

final class MixPanel extends ListContainer {
	private final SendList meterView;
	public MixPanel(GameRoot root, GameEngine m, int step) {
		super(root, m);
		meterView = new SendList(root, step);
		addChild(meterView);
	}
	public final void updateChannel(Track t, int off) throws SilentException {
		super.applyItems(t);
		if (!t.hasMeter()) {
			meterView.setEnabled(false);
			return;
		}
		meterView.updateSends(t, off);
	}
	public final void layoutChildren(float x, float y, float w, float h) {
		meterView.place(x, y, w, h);
	}
}
