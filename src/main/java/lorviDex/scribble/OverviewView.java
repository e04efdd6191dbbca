/*
 * Layer view under key 8 that shows an OverviewPanel and steps only through single-channel tracks.
 * It is the resize listener for that panel's channel panel. onResize maps zones 0–6 to activities
 * 9, 10, 11, 12, 13, 14 and 40 and switches to the one found. For zone 4 it first sets the mix
 * view's page.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.listeners.ResizeListener;
import lorviDex.error.SilentException;
import lorviDex.track.Track;

public final class OverviewView extends LayerView implements ResizeListener {
	private OverviewPanel overview;
	public OverviewView(GameEngine g, int index) {
		super(g, 8);
		config.logDebug("Overview");
		selectLayer(index);
	}
	public final void onCreate() {
		super.onCreate();
		if (null == overview) {
			// The panel is built once and refilled on every create.
			overview = new OverviewPanel(config, context, this);
		}
		try {
			overview.applyItems(layer);
		} catch (SilentException aa) {
			return;
		}
		config.setSelection(overview);
	}
	public final void onExit() {
		super.onExit();
		if (overview != null) {
			overview.invalidate();
		}
	}
	protected final void releaseLayer() {
		super.releaseLayer();
		if (overview != null) {
			overview.invalidate();
		}
	}
	protected final boolean accepts(Track t) {
		return !t.isMultiChannel();
	}
	/**
	 * A zone outside 0–6, or a missing activity, switches nothing.
	 */
	public final void onResize(int zone, int target) {
		LayerView s = null;
		switch (zone) {
			case 0:
				s = (LayerView) context.getActivityAt(9);
				break;
			case 1:
				s = (LayerView) context.getActivityAt(10);
				break;
			case 2:
				s = (LayerView) context.getActivityAt(11);
				break;
			case 3:
				s = (LayerView) context.getActivityAt(12);
				break;
			case 4:
				s = (LayerView) context.getActivityAt(13);
				if (s == null) {
					return;
				} else {
					((MixView)s).mixIndex = target;
				}
				break;
			case 5:
				s = (LayerView) context.getActivityAt(14);
				break;
			case 6:
				s = (LayerView) context.getActivityAt(40);
				break;
		}
		if (s != null) {
			context.switchActivity(s, false);
		}
	}
	protected final int modeCode() {
		return 1087;
	}
}
