/*
 * Strip for a track's sample, drawn over a highlight that it places and draws itself: a source
 * toggle, a touch EQ curve and an effect label button stacked vertically. update binds them, or
 * disables the strip when the track has no sample. The label is enabled only when the track has an
 * effect.
 */
package lorviDex.panel2;

import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.view.TouchEqCurveView;
import lorviDex.geometry2.LayoutItem;
import lorviDex.widget.HighlightWidget;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

/**
 * Header band for the active overlay.
 */
public final class TrackHeaderPanel extends StripPanel {

	private final ToggleButton labelButton = new ToggleButton(owner, "");
	/**
	 * Not added as a child; layout places it and draw paints it before the children.
	 */
	private final HighlightWidget highlight = new HighlightWidget(owner);
	private final ToggleButton sourceToggle;
	private final TouchEqCurveView curveView;

	public TrackHeaderPanel(GameRoot owner) {
		super(owner);
		final MixerBase mixer = resources.mixer;
		this.sourceToggle = new ToggleButton(owner, layoutEngine.busInfo.getName());
		this.curveView = new TouchEqCurveView(owner, mixer.channelTypes.busSources);
		addChild(sourceToggle);
		addChild(curveView);
		addChild(labelButton);
	}

	@Override
	public final void setListener(ClickListener listener) {
		// Only the curve view reports clicks.
		curveView.listener = listener;
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch drawer, float alpha) {
		highlight.draw(drawer, alpha);
		super.draw(drawer, alpha);
	}

	@Override
	public final void update(Track track, MixerBase mixer) {
		if (!track.hasSample()) {
			setEnabled(false);
			return;
		}
		sourceToggle.bindSourceNoSave(track.sample.owner);
		curveView.setBands(track.slots(), mixer.levelSource);
		// The label button is bound and titled only when there is an effect; otherwise it is
		// disabled and keeps its old text.
		if (track.hasEffect()) {
			String name = track.effect.getLabel();
			labelButton.bindSourceNoSave(track.effect.main);
			labelButton.setText(name);
			labelButton.setEnabled(true);
		} else {
			labelButton.setEnabled(false);
		}
		setEnabled(true);
	}

	@Override
	public final void layout() {
		highlight.place(x, y, width, height);
		// The curve takes the width minus four units at a 2:1 aspect. For example, width 200 and
		// unit 5 give 180 by 90.
		final float contentWidth = width - Dimens.unit * 4f;
		curveView.setPreferredSize(contentWidth, 0.5f * contentWidth);
		final LinearLayout layout = new VerticalLayout(0, Dimens.spacing);
		layout.addChild(sourceToggle);
		layout.addChild(curveView);
		layout.addChild(labelButton);
		// The stack is shifted by one spacing on y but keeps the full height.
		layout.prepare().place(x, y + Dimens.spacing, width, height);
	}

	@Override
	public final LayoutItem createDrawable() {
		return null;
	}
}
