/*
 * Strip for a track's pan channel, drawn over a highlight: a toggle on top, the header slider with
 * an input level bar in a fixed-ratio box, and two dual sliders at the bottom. update binds every
 * control to the pan channel, or disables the strip when the track has none. layout rebuilds the
 * nested layouts on each call, and draw paints the highlight and slider track beneath the
 * children.
 */
package lorviDex.panel2;

import lorviDex.bind.FloatToIntBinding;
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
import lorviDex.copy2.MixerModel;
import lorviDex.slider2.DualSlider;
import lorviDex.slider2.SliderBase;
import lorviDex.model.Channel;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

/**
 * Composite panel for InputStrip.
 */
public final class InputStripPanel extends StripPanel {

	private final SliderBase minSlider = new DualSlider(owner);
	private final SliderBase maxSlider = new DualSlider(owner);
	private final HighlightWidget highlight = new HighlightWidget(owner);
	private final ToggleButton toggle;
	private final lorviDex.slider.SliderBase slider;
	private final BarItem barItem;

	public InputStripPanel(GameRoot owner, MixerBase mixer, MixerModel features) {
		super(owner);
		// The toggle text comes from the bus name in the features table and is fixed at
		// construction.
		toggle = new ToggleButton(owner, features.busInfo.getName());
		slider = features.createHeader(owner);
		slider.index = 3;
		barItem = new BarItem(owner, mixer.levelSource.inputLevel);
		addChild(toggle);
		addChild(slider);
		addChild(minSlider);
		addChild(maxSlider);
		addChild(barItem);
	}

	/**
	 * Only the header slider reports clicks; the toggle and dual sliders get no listener.
	 */
	@Override
	public final void setListener(ClickListener owner) {
		this.slider.listener = owner;
	}

	@Override
	public final void update(Track track, MixerBase mixer) {
		// Without pan the strip is disabled and returns early, so the controls keep whatever they
		// were bound to last.
		if (!track.hasPan()) {
			setEnabled(false);
			return;
		}
		final Channel sheet = track.pan;
		toggle.bindSourceNoSave(sheet.target);
		slider.bindState(track, mixer);
		minSlider.setValue(sheet.minValue);
		// The max value is wrapped in FloatToIntBinding, while the min value is passed directly.
		maxSlider.setValue(new FloatToIntBinding(sheet.maxValue));
		barItem.setSource(sheet.cache);
		// Enabled only after all bindings are set.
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
		// The center box keeps the slider and level bar at a 1.1 ratio, with the bar fixed at 0.6
		// of the base unit on its right.
		RatioBox panBox = new RatioBox(1.1f);
		panBox.verticalAlign = 3;
		BorderLayout panLayout = new BorderLayout(gap);
		panLayout.center = slider;
		barItem.setPreferredWidth(barWidth);
		panLayout.right = barItem;
		panBox.addChild(panLayout);

		content.center = panBox;
		// The two dual sliders are spaced three gaps apart, min above max.
		LinearLayout sliderHost = new VerticalLayout(0, gap * 3f);
		sliderHost.addChild(minSlider);
		sliderHost.addChild(maxSlider);
		content.bottom = sliderHost.prepare();
		final LayoutBase box = new PaddedBox(content).refreshPreferredSize();
		// Places the padded content and makes the highlight follow its bounds.
		final BoundsForwarder source = new BoundsForwarder(box, highlight);
		source.place(x, y, width, height);
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch drawer, float alpha) {
		// The highlight is drawn first so it sits behind everything. The slider track is skipped
		// while the strip is disabled, but the children are still drawn.
		highlight.draw(drawer, alpha);
		if (enabled) {
			slider.drawTrack(drawer, alpha);
		}
		super.draw(drawer, alpha);
	}

}
