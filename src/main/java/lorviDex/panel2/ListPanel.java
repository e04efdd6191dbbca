/*
 * Strip that lists a track's meter segments as one selector row per segment, over a highlight.
 * update enables it only for tracks with a meter, reuses the row array while the segment count
 * stays the same, and rebinds every row each time.
 */
package lorviDex.panel2;

import lorviDex.chart.PaddedBox;
import lorviDex.geometry2.LayoutItem;
import lorviDex.widget.HighlightWidget;
import lorviDex.listeners.ClickListener;
import lorviDex.mixer.MixerBase;
import lorviDex.track2.Segment;
import lorviDex.track2.TrackBase;
import lorviDex.slider2.BindableSelector;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

/**
 * Strip panel listing the segments of a track.
 */
public final class ListPanel extends StripPanel {

	private final HighlightWidget highlight = new HighlightWidget(owner);
	private final lorviDex.knob.ListPanel list;

	public ListPanel(GameRoot owner) {
		super(owner);
		this.list = new lorviDex.knob.ListPanel(owner);
		addChild(list);
	}

	@Override
	public final void setListener(ClickListener owner) {
		this.list.listener = owner;
	}

	@Override
	public final void update(Track track, MixerBase mixer) {
		// No meter: the whole strip is disabled.
		if (!track.hasMeter()) {
			setEnabled(false);
			return;
		}
		setEnabled(true);
		lorviDex.knob.ListPanel list = this.list;
		TrackBase source = track.meter;
		// A meter flag without a meter source keeps the strip enabled but disables the inner list.
		if (source == null) {
			list.setEnabled(false);
			return;
		}
		list.setEnabled(true);
		list.model = source;
		final int childCount = source.segments.length;
		BindableSelector[] children = list.rows;
		// rows are only recreated when the segment count changes
		if (children == null || childCount != children.length) {
			// New rows are created for every segment and the old ones are dropped. For example, 4
			// segments followed by 6 gives a fresh array of 6, while 4 again reuses the same 4
			// rows.
			children = new BindableSelector[childCount];
			for (int i = 0; i < childCount; i++) {
				BindableSelector voice = new BindableSelector(list.owner);
				children[i] = voice;
			}
		}
		// Rows are rebound on every update, whether reused or new.
		for (int i = 0; i < childCount; i++) {
			BindableSelector voice = children[i];
			Segment part = source.segments[i];
			voice.bindSelector(mixer, part);
		}
		// Assigned after binding, so the list only ever holds fully bound rows.
		list.rows = children;
	}

	@Override
	public final void invalidate() {
		list.invalidate();
	}

	@Override
	public final void layout() {
		highlight.place(x, y, width, height);
		// The highlight fills the whole bounds, while the list is placed inside padding.
		new PaddedBox(list).place(x, y, width, height);
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch drawer, float alpha) {
		highlight.draw(drawer, alpha);
		super.draw(drawer, alpha);
	}

	@Override
	public final LayoutItem createDrawable() {
		return null;
	}
}
