/*
 * Strip for a track's gain sheet, drawn over a highlight: a toggle on top, the label slider with
 * an output level bar in a fixed-ratio box, and padding and border dual sliders at the bottom.
 * update binds the controls to the gain sheet or disables the strip. layout rebuilds its nested
 * layouts on each call, and draw shows only the highlight while disabled.
 */
package lorviDex.panel2;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.LayoutBase;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.chart.RatioBox;
import lorviDex.widget.HighlightWidget;
import lorviDex.knob.BarItem;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.slider2.DualSlider;
import lorviDex.slider2.SliderBase;
import lorviDex.model.Sheet;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

/**
 * Composite panel for one slot.
 */
public final class OutputStripPanel extends StripPanel {

	private final SliderBase paddingSlider = new DualSlider(owner);
	private final SliderBase borderSlider = new DualSlider(owner);
	private final HighlightWidget highlight = new HighlightWidget(owner);
	private final ToggleButton toggle;
	private final lorviDex.slider.SliderBase slider;
	private final BarItem barItem;

	public OutputStripPanel(GameRoot owner, MixerBase mixer) {
		super(owner);
		// The toggle text and the slider both come from layoutEngine and are fixed at
		// construction.
		toggle = new ToggleButton(owner, layoutEngine.busInfo.getName());
		slider = layoutEngine.createLabel(owner);
		slider.index = 1;
		barItem = new BarItem(owner, mixer.levelSource.outputLevel);
		addChild(toggle);
		addChild(borderSlider);
		addChild(slider);
		addChild(paddingSlider);
		addChild(barItem);
	}

	@Override
	public final void setListener(ClickListener owner) {
		// Only the slider reports clicks.
		this.slider.listener = owner;
	}

	@Override
	public final void update(Track track, MixerBase mixer) {
		// Without gain the strip is disabled and keeps its last bindings.
		if (!track.hasGain()) {
			setEnabled(false);
			return;
		}
		final Sheet sheet = track.gain;
		toggle.bindSourceNoSave(sheet.heading);
		borderSlider.setValue(sheet.border);
		slider.bindState(track, mixer);
		paddingSlider.setValue(sheet.padding);
		barItem.setSource(sheet.cache);
		// Enabled last, after every control is bound.
		setEnabled(true);
	}

	@Override
	public final void layout() {
		final float gap = Dimens.spacing;
		final float barWidth = Dimens.base * 0.6f;
		final BorderLayout content = new BorderLayout(gap);
		content.centerFitMode = 1;
		LinearLayout toggleHost = new VerticalLayout(0, gap);
		toggleHost.addChild(toggle);
		content.top = toggleHost.prepare();
		// Same arrangement as the input strip: a 1.1 ratio box holding the slider and a bar at 0.6
		// of the base unit.
		RatioBox gainBox = new RatioBox(1.1f);
		gainBox.verticalAlign = 3;
		BorderLayout gainLayout = new BorderLayout(gap);
		gainLayout.center = slider;
		barItem.setPreferredWidth(barWidth);
		gainLayout.right = barItem;
		gainBox.addChild(gainLayout);

		content.center = gainBox;
		// The padding slider sits above the border slider, three gaps apart.
		LinearLayout sliderHost = new VerticalLayout(0, gap * 3f);
		sliderHost.addChild(paddingSlider);
		sliderHost.addChild(borderSlider);
		content.bottom = sliderHost.prepare();
		final LayoutBase box = new PaddedBox(content).refreshPreferredSize();
		final BoundsForwarder source = new BoundsForwarder(box, highlight);
		source.place(x, y, width, height);
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch drawer, float alpha) {
		// While disabled only the highlight is drawn; the slider track and the children are
		// skipped. The input strip, by contrast, still draws its children when disabled.
		if (!enabled) {
			highlight.draw(drawer, alpha);
			return;
		}
		highlight.draw(drawer, alpha);
		slider.drawTrack(drawer, alpha);
		super.draw(drawer, alpha);
	}

}
