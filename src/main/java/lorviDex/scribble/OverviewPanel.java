/*
 * List container holding one ChannelPanel. applyItems applies the track to the base list, then
 * updates each of the panel's six sections with the track and the mixer from resources. Layout
 * gives the panel the full area. A SilentException from the base list stops the method before any
 * section is updated.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.error.SilentException;
import lorviDex.listeners.ResizeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.panel2.ChannelPanel;
import lorviDex.panel2.ListContainer;
import lorviDex.track.Track;

final class OverviewPanel extends ListContainer {
	private final ChannelPanel panels;
	public OverviewPanel(GameRoot root, GameEngine m, ResizeListener l) {
		super(root, m);
		panels = new ChannelPanel(root, l);
		addChild(panels);
	}
	public final void applyItems(Track t) throws SilentException {
		super.applyItems(t);
		ChannelPanel p = panels;
		MixerBase value = resources.mixer;
		p.inputHeader.update(t, value);
		p.outputStrip.update(t, value);
		p.inputStrip.update(t, value);
		p.outputHeader.update(t, value);
		p.listPanel.update(t, value);
		p.meterPanel.update(t, value);
	}
	public final void layoutChildren(float x, float y, float w, float h) {
		panels.place(x, y, w, h);
	}
}
