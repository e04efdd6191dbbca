/*
 * Base for strip panels: update binds one to a track and the mixer, and setListener routes its
 * clicks to a listener.
 */
package lorviDex.panel2;

import lorviDex.listeners.ClickListener;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * Base class for panels bound to a track.
 */
public abstract class StripPanel extends GroupPanel {

	public StripPanel(GameRoot owner) {
		super(owner);
	}

	public abstract void update(Track track, MixerBase mixer);

	public abstract void setListener(ClickListener listener);
}
