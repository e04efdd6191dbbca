/*
 * Edits one IDCA channel of a layer. It finds the mixer track for idcaId in layer layerId, binds
 * it to an IdcaPanel, and keeps channelCount, the target mix number shared with the channel
 * toggles. A change of channelCount that has a previous value asks for confirmation: yes clears
 * all channels from the track, while no or dismissing restores the count from the channels' common
 * mix. The panel is dropped on exit and rebuilt on the next create.
 */
package lorviDex.layers;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.aggregate.CompositeValue;
import lorviDex.engine.GameEngine;
import lorviDex.layer.Layer;
import lorviDex.listeners.ClickListener;
import lorviDex.mixer2.MixerTrack;
import lorviDex.model.BandSource;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;
import lorviDex.panels.MessageDialog;
import lorviDex.track.Track;

public final class IdcaScreen extends Activity2 implements ValueListener, ClickListener {
	private IdcaPanel channelPanel;
	MixerTrack layer;
	public int idcaId = 0;
	private final ObservableValue channelCount = ObservableValue.of(Integer.valueOf(0));

	public int layerId;

	public IdcaScreen(GameEngine d, int ctr) {
		super(d, 22);
		layerId = ctr;
		config.logInfo("IDCA Setup");
		channelCount.addListener(this);
	}

	@Override
	public final void onEvent(ConfigMap s) {
		layerId = s.getInt("layerID", layerId);
		idcaId = s.getInt("iDCAID", idcaId);
	}

	@Override
	public final void onCreate() {
		// The first mix id of the mix access scopes plus one seeds the count; for example, 3 gives 4.
		if(channelPanel == null) {
			// Clearing before adding keeps a single registration, since the constructor already
			// added this screen as a listener.
			channelCount.clearListeners();
			channelCount.addListener(this);
		}
		int n = ((Integer)display.settings.layoutConfig.scopes.get(0)).intValue();
		n++;
		channelCount.setValue(Integer.valueOf(n), null);
		Layer el = display.bindings.getLayer(layerId);
		Track mc = el.getChannelById(idcaId);
		// Only a MixerTrack can be edited; any other channel kind sends the screen back.
		if(mc instanceof MixerTrack) {
			layer = (MixerTrack) mc;
		} else {
			context.back();
		}
		config.logDebug(el.getName());
		// The panel is rebuilt here after onExit has dropped it.
		if(channelPanel == null) {
			channelPanel = new IdcaPanel(config, new IdcaNameListener(this));
		}
		channelPanel.bind(layer, channelCount);
		config.setSelection(channelPanel);
		// After binding, the count is reset to the common mix of the track's channels when there
		// is one.
		refreshChannelCount();
	}

	@Override
	public final void onExit() {
		// The panel is invalidated and released so the next onCreate builds it anew. The listener
		// is cleared here and re-registered in onCreate.
		if (channelPanel != null) {
			channelPanel.invalidate();
			channelPanel = null;
		}
		channelCount.clearListeners();
	}

	@Override
	public final void onLeave(ConfigMap s) {
		s.putInt("layerID", layerId);
		s.putInt("iDCAID", idcaId);
	}

	@Override public final void onClick(int button) {}

	@SuppressWarnings("unused")
	private void cancelClear(int b) {
		refreshChannelCount();
	}

	/**
	 * Removes all observers from the first composite value, drops the second composite value when
	 * present, and clears the entries. It then refreshes each toggle so the grid shows no channel
	 * selected.
	 */
	@SuppressWarnings("unused")
	private void clearChannels(int btn) {
		MixerTrack mc = layer;
		BandSource cs = (BandSource) mc.meter;
		CompositeValue cv = (CompositeValue) cs.first;
		cv.clearObservers();
		if(cs.second != null) {
			cv = (CompositeValue) cs.second;
			cv.clearObservers();
			cs.second = null;
		}
		mc.entries.clear();
		ChannelToggle[] ca = channelPanel.channelCells;
		for(ChannelToggle ctg : ca) {
			ctg.refresh();
		}
	}

	/**
	 * Stores the common mix plus one, so a common mix of 2 gives 3, the same offset ChannelToggle
	 * subtracts when adding a channel.
	 */
	private void refreshChannelCount() {
		int n = layer.commonMixId();
		// -100 means the channels share no common mix
		if(n == -100) {
			return;
		}
		channelCount.setValue(Integer.valueOf(n + 1), null);
	}

	/**
	 * A change with a null previous value is ignored.
	 */
	@Override
	public final void dataChanged(Object source, Object prev, Object proc) {
		if(prev == null) {
			return;
		}
		MessageDialog md = new MessageDialog(config, "This will deselect all channels, continue?");
		md.setTitle("Warning");
		md.addCancelButton("No", (b) -> {cancelClear(b);});
		md.addOkButton("Yes", (b) -> {clearChannels(b);});
		md.dismissListener = () -> {refreshChannelCount();};
		md.show();
	}

	@Override public final int defaultMode() {
		return 0;
	}
}
