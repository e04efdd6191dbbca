/*
 * Strip panel that pairs a meter graph for a track with a column of controls. The column holds a
 * toggle bound to the bands' summary, an RTA label, a selector and two toggles. The selector and
 * those two toggles are bound to the mixer panner's range, enable and mode parameters. update
 * rebinds the widgets to a track's outputs. place stacks the column from the bottom up and gives
 * the remaining width to the graph.
 */
package lorviDex.scribble;

import lorviDex.band.BandArray;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.panel2.StripPanel;
import lorviDex.mixer.MixerBase;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.selector.SignalSourceSelector;
import lorviDex.track.Track;
import lorviDex.view.MeterPanel;

final class GeqPanel extends StripPanel {
	MeterPanel inputGraph;
	private final ToggleButton preMeter;
	private final ToggleButton midMeter;
	private final Label rtaMeter;
	private final SignalSourceSelector geqGraph;
	private final ToggleButton postMeter;
	GeqPanel(final GameRoot root) {
		super(root);
		inputGraph = new MeterPanel(owner);
		preMeter = new ToggleButton(owner, layoutEngine.busInfo.getDescription());
		rtaMeter = new Label(owner, "RTA");
		geqGraph = new SignalSourceSelector(owner);
		midMeter = new ToggleButton(owner, layoutEngine.busInfo.getShortName());
		postMeter = new ToggleButton(owner, "Post");
		addChild((BaseWidget) preMeter);
		addChild(rtaMeter);
		addChild((BaseWidget) geqGraph);
		addChild((BaseWidget) midMeter);
		addChild((BaseWidget) postMeter);
		addChild(inputGraph);
	}
	/**
	 * A track without GEQ bands (its own, or those of a GEQ inserted on it) leaves every widget as
	 * it was.
	 */
	public final void update(Track ch, MixerBase mixer) {
		BandArray bands = ch.getOutputs(mixer);
		if (bands == null) {
			return;
		}
		inputGraph.setSource(ch);
		preMeter.bindSourceNoSave(bands.summary);
		// Without a panner only the graph and the first toggle are rebound; the other three
		// controls are disabled and keep their earlier bindings.
		if (mixer.panner == null) {
			geqGraph.setEnabled(false);
			midMeter.setEnabled(false);
			postMeter.setEnabled(false);
			return;
		}
		geqGraph.bind(mixer.panner.rangeParam, mixer.panner.getLabels(mixer));
		midMeter.bindSourceNoSave(mixer.panner.enableParam);
		postMeter.bindSourceNoSave(mixer.panner.modeParam);
	}
	public final void place(float x, float y, float w, float h) {
		float border = Dimens.spacing;
		float width = Dimens.columnWidth;
		float height = Dimens.rowHeight;
		float padding = x + border;
		float offset = y + border;
		// The column is laid out only when the first or second toggle is enabled; otherwise the
		// graph starts at x plus border and the column widgets are not placed.
		if ((preMeter.enabled) || (midMeter.enabled)) {
			preMeter.place(padding, offset, width, height);
			// Each lower slot gets a quarter of what is left after three rows and two borders,
			// capped at one row; e.g. h=400, row 40, border 10: (400-120-20)/4=65, capped to 40.
			float slot = Math.min(height, (h - 3 * height - 2 * border) / 4);
			// Slots go bottom-up: Post ends a border above the bottom edge, the mid toggle and
			// selector each sit one slot plus a border higher, and the RTA label sits half a row
			// above the selector.
			float used = (y + h) - slot - border;
			postMeter.place(padding, used, width, slot);
			used = used - slot - border;
			midMeter.place(padding, used, width, slot);
			used = used - slot - border;
			geqGraph.place(padding, used, width, slot);
			used = used - height * 0.5f;
			rtaMeter.place(padding, used, width, Dimens.labelHeight);
			padding = padding + width + border;
		}
		// The graph spans the full height from y and is not inset by the border.
		inputGraph.place(padding, y, x + w - padding, h);
	}
	public final void setListener(ClickListener b) {
	}
}
