/*
 * Chooses which mixer channels belong to one layer. The layer id comes from the constructor or a
 * restored event, and the panel is created once and reused on later creates.
 */
package lorviDex.layers;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.engine.GameEngine;
import lorviDex.layer.Layer;

public final class LayerScreen extends Activity2 {
	private LayerPanel layerPanel;
	private int layerId;

	public LayerScreen(GameEngine d, int ctr) {
		super(d, 21);
		config.logInfo("Layer Setup");
		layerId = ctr;
	}

	@Override
	public final void onEvent(ConfigMap s) {
		layerId = s.getInt("layerID", layerId);
	}

	@Override
	public final void onCreate() {
		Layer cLayer = display.bindings.getLayer(layerId);
		config.logDebug(cLayer.getName());
		if(layerPanel == null) {
			layerPanel = new LayerPanel(config);
		}
		// Slots are rebuilt on each create so they reflect the layer's current channels.
		layerPanel.setChannels(cLayer);
		config.setSelection(layerPanel);
	}

	@Override
	public final void onExit() {
		// The panel is only invalidated, not dropped, so the next create reuses it.
		if(layerPanel != null) layerPanel.invalidate();
	}

	@Override
	public final void onLeave(ConfigMap s) {
		s.putInt("layerID", layerId);
	}

	@Override public final int defaultMode() {
		return 0;
	}
}
