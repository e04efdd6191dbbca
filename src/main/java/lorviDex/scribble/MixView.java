/*
 * Layer view under key 13 that shows a track's sends in pages. Each create sizes the pages from
 * the track's meter segment count, builds a new MixPanel and loads the page at mixIndex. Menu id
 * 53 moves to the next page with wrap-around, and id 49 opens a mix-copy panel for the mixer.
 */
package lorviDex.scribble;

import lorviDex.peak.ControlState;
import lorviDex.engine.GameEngine;
import lorviDex.error.SilentException;
import lorviDex.listeners.Dimens;
import lorviDex.menu2.MenuEntry;
import lorviDex.mix3.CopyMixPanel;
import lorviDex.text.TimeFormat;
import lorviDex.track.Track;

public class MixView extends LayerView {
	private MixPanel copyPanel;
	int mixIndex = 0;
	private int stepSize = 0;
	private int stepCount = 0;
	public MixView(GameEngine g, int index) {
		super(g, 13);
		selectLayer(index);
	}
	public final void onCreate() {
		super.onCreate();
		config.logDebug(layer.meter.reader.tag);
		ControlState controls = display.mixer.getEngine().getControlState();
		controls.stopMeters();
		controls.sendMetersEnable(false);
		int busCount = layer.meter.segments.length;
		// Fewer than 16 segments, or a layout variant other than 1, shows all sends on one page.
		// Otherwise pages hold 8 each, e.g. 20 segments give ceil(20/8)=3 pages.
		if ((busCount < 16) || (Dimens.variant != 1)) {
			mixIndex = 0;
			stepSize = busCount;
			stepCount = 1;
		} else {
			// In paged mode mixIndex is kept, so a page chosen before the switch (OverviewView
			// sets it) survives this create.
			double i = busCount;
			i = i / 8;
			stepCount = (int) Math.ceil(i);
			stepSize = 8;
		}
		// A new panel is built on every create because the step size can change with the track.
		copyPanel = new MixPanel(config, context, stepSize);
		try {
			loadPage();
		} catch (SilentException aa) {
			return;
		}
		config.setSelection(copyPanel);
	}
	public final void onExit() {
		super.onExit();
		copyPanel.invalidate();
	}
	protected final void releaseLayer() {
		super.releaseLayer();
		copyPanel.invalidate();
	}
	public final void onMessage(MenuEntry f) {
		if (display.settings.layoutConfig.ok) {
			return;
		}
		// A page entry appears only when there is more than one page.
		if (stepCount > 1) {
			String name = TimeFormat.pageRange(mixIndex + 1, 0, stepSize);
			f.addChild(53, name, -1, 0);
		}
		addCopyMenu(f.addSubmenu("Setup", 16, 0));
		super.onMessage(f);
	}
	public boolean canHandle(int i) {
		if (i == 53) {
			mixIndex++;
			// With 3 pages, index 2 wraps back to 0.
			if (mixIndex >= stepCount) {
				mixIndex = 0;
			}
			context.getSession();
			copyPanel.invalidate();
			try {
				loadPage();
			} catch (SilentException aa) {
			}
			return true;
		}
		if (i == 49) {
			CopyMixPanel scratch = new CopyMixPanel(config, layerState);
			scratch.show();
			return true;
		}
		return super.canHandle(i);
	}
	protected void addCopyMenu(MenuEntry parent) {
		parent.addChild(49, "Mix copy", -1, 2);
	}
	private void loadPage() throws SilentException {
		// E.g. page 2 with step 8 starts at send 16.
		int offset = mixIndex * stepSize;
		copyPanel.updateChannel(layer, offset);
	}
	protected final boolean accepts(Track t) {
		return true;
	}
}
