/*
 * Container with one GroupRow per layer in the mixer's transport, highlighting the selected layer.
 * The constructor only creates the rows. bindData must follow it: it subscribes to model.source,
 * fills each row with ToggleItem strips for its channels and wires clicks back here. Clicking a
 * row selects that layer and activates it, and clicking the selected row deactivates it. Selection
 * changes from the model re-run refreshSelection, and invalidate unsubscribes.
 */
package lorviDex.knob;

import lorviDex.layer.BindingPair;
import lorviDex.layer.Layer;
import lorviDex.layer.LayerSpec;
import lorviDex.geometry2.LayoutItem;
import lorviDex.mixer.MixerBase;
import lorviDex.settings2.Settings;
import lorviDex.track.Track;
import lorviDex.listeners.ClickListener;
import lorviDex.observable.ValueListener;
import lorviDex.ui.GameRoot;
import lorviDex.ui.Container;

import java.util.List;

/**
 * Shows one row per group and marks the selected one.
 * <br>
 * Strips are added once a mixer is bound.
 * */
public final class GroupPanel extends Container
								implements ValueListener,
									 	   ClickListener
{
	private final GroupRow[] rows;
	private final BindingPair model;
	
	public GroupPanel(GameRoot game, MixerBase mixer, BindingPair model) {
		super(game);
			
		Settings settings = resources.settings;
		this.model = model;
		
		// Each element of the raw list is cast to LayerSpec. The row count is fixed here.
		List clipData = mixer.getTransport().getLayers();
		rows = new GroupRow[clipData.size()];
		
		for (int k = 0; k < rows.length; k++) {
			
			LayerSpec row = (LayerSpec)clipData.get(k);
			
			GroupRow rowWidget = new GroupRow(game, k, row.name, row.indices, settings.showFdrMeterbridge);
			
			addChild(rowWidget);
			rows[k] = rowWidget;
		}
		
	}
	
	public final void bindData(MixerBase mixer) {
		model.source.addListener(this);
		
		for (GroupRow row: rows) {
			
			for (int id: row.indices) {
				// Negative channel indices are placeholders and get no strip.
				if (id < 0) continue;
				
				Track channel = mixer.channels[id];
				
				ToggleItem stripWidget = new ToggleItem(row.owner, mixer);
				// The overlay follows the channel's signal wrapped for the row's stage, and the
				// level comes from the primary bus. The extra marker is added only when the
				// settings flag enabled it for the row.
				stripWidget.bindBoolSource(channel.wrapSignal(row.owner.stage));
				
				stripWidget.setSource(channel.getPrimaryBus());
				
				if (row.hasExtra)
					stripWidget.bindFloatSource(channel.meter.first);
				
				row.items.add(stripWidget);
				
				// paired channels get a second strip
				if (channel.layer.enabled) {
							
					stripWidget = new ToggleItem(row.owner, mixer);
					stripWidget.bindBoolSource(channel.wrapSignal(row.owner.stage));
					
					stripWidget.setSource(channel.getMonitorBus());
					
					if (row.hasExtra)
						stripWidget.bindFloatSource(channel.meter.first);
					
					row.items.add(stripWidget);
				}
				
			}
			
			row.listener = this;
		}
		
		// set active item
		refreshSelection();
	}
	
	@Override
	public final void invalidate() {
		super.invalidate();
		model.source.removeListener(this);
		
	}
	
	/**
	 * id stays -1 when the current layer is not selectable, so every row is deselected.
	 */
	private void refreshSelection() {
		Layer selection = model.currentLayer();
		
		int id = -1;
		
		if (selection.isSelectable()) {
			id = selection.getSelected();
		}
				
		for (int k = 0; k < rows.length; k++) {
			GroupRow row = rows[k];
			
			boolean state = (k == id);
			row.setSelected(state);
		}
	}
	
	@Override
	public final LayoutItem createDrawable() {
		return null;
	}

	@Override
	public final void layout() {
		float rowHeight = height;
		
		// Width is shared equally and 7% of each share becomes the gap. Example: width 400 with 4
		// rows gives shares of 100, gaps of 7 and controls of 93, with the last one ending exactly
		// at x + 400.
		float controlWidth = width / rows.length;
		float gap = controlWidth * 0.07f;
		controlWidth -= gap;
				
		float x = this.x + gap;
		float y = this.y;
		
		for (GroupRow row: rows) {
			
			row.place(x, y, controlWidth, rowHeight);
			
			x += controlWidth + gap;
		}
	}
	
	@Override
	public final void onClick(int rowId) {
		// Clicking the already selected row switches the model off. Any other row is selected
		// first and then activated.
		int selectedId = model.editor.selected;
		
		if (selectedId == rowId) {
			model.setActive(false);			
		} else {
			model.editor.selectLayer(rowId);
			model.setActive(true);
		}
	}
	
	@Override
	public final void dataChanged(Object data, Object sender, Object args) {
		refreshSelection();
	}

}
