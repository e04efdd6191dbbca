/*
 * Layer view under key 40 that shows a GeqPanel for any track. Resize (id 39) flips the fullscreen
 * setting and rebuilds the panel's graph. Reset (id 17) asks for confirmation before refreshing
 * all bands of the layer through the mixer. A DelayBinding on the mixer state lives only between
 * create and exit.
 */
package lorviDex.scribble;

import lorviDex.band.BandUtil;
import lorviDex.engine.GameEngine;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.panel2.StripPanel;
import lorviDex.panels.MessageDialog;
import lorviDex.sensing.DelayBinding;
import lorviDex.track.Track;

public final class GeqView extends LabeledView {
	private DelayBinding eqPanel;
	public GeqView(GameEngine g, int index) {
		super(g, 40, index);
	}
	public final void onMessage(MenuEntry f) {
		f.addChild(39, "Resize", -1, 0);
		MenuPresets.addReset(f);
		super.onMessage(f);
	}
	public final boolean canHandle(int i) {
		if (i == 39) {
			// The rebuild below must run after the setting flips so the graph picks up the new
			// mode.
			display.settings.fullscreen = !display.settings.fullscreen;
			GeqPanel m = (GeqPanel) model;
			new RefreshTask(m).runNow();
			return true;
		}
		if (i == 17) {
			MessageDialog b1 = new MessageDialog(config);
			b1.setTitle("Reset GEQ?");
			b1.setMessage("Reset the GEQ to 0dB?");
			GeqView m = this;
			// Only Yes triggers the reset; No closes the dialog with no action.
			b1.addOkButton("Yes", i1 -> m.resetBands(i1));
			b1.addCancelButton("No", null);
			b1.show();
			return true;
		}
		return super.canHandle(i);
	}
	private void resetBands(int i) {
		BandUtil.refreshAll(layer, display.mixer);
	}
	/**
	 * The binding is created once per create/exit cycle and re-pointed at the current index on
	 * every create.
	 */
	public final void onCreate() {
		super.onCreate();
		if (eqPanel == null) {
			eqPanel = new DelayBinding(layerState);
		}
		eqPanel.setSelected(index);
	}
	public final void onExit() {
		super.onExit();
		if (eqPanel != null) {
			// Unregistering and dropping the binding makes the next create build a new one.
			eqPanel.unregister();
			eqPanel = null;
		}
	}
	protected final StripPanel createModel() {
		return new GeqPanel(config);
	}
	protected final boolean accepts(Track t) {
		return true;
	}
	protected final String getTitle() {
		return "GEQ";
	}
}
