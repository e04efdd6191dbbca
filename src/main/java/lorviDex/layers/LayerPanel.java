/*
 * Shows one toggle per mixer channel for a layer, all in a single grid that fills the panel.
 */
package lorviDex.layers;

import lorviDex.panel4.StageListPanel;
import lorviDex.layer.Layer;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.observable.Value;

final class LayerPanel extends GroupPanel {
	private final StageListPanel channelGrid;

	public LayerPanel(GameRoot r) {
		super(r);
		channelGrid = new StageListPanel(owner, resources.mixer);
		addChild(channelGrid);
	}

	/**
	 * Builds fresh ChannelSlot objects on every call, each checking the given layer when
	 * constructed, and hands them to the grid.
	 */
	public final void setChannels(Layer e) {
		MixerBase m = resources.mixer;
		Value[] va = new Value[m.channels.length];
		for(int n = 0; n < va.length; n++) {
			va[n] = new ChannelSlot(e, n, m);
		}
		channelGrid.applyInputs(va);
	}

	@Override
	public final void layout() {
		channelGrid.place(x, y, width, height);
	}
}
