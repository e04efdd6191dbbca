/*
 * Base panel for a dynamics effect with an on switch, six arc sliders and a meter; subclasses
 * supply the rows above and below the controls. layoutControls binds the controls to one half of
 * the effect's probes and options. createDrawable asks addHead and addTail for the outer rows. The
 * inner meter is protected so a subclass can place it and set its source.
 */
package lorviDex.compressor;

import lorviDex.bind.BooleanToFloatBinding;
import lorviDex.toggle.ToggleButton;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.effects4.MsFairComp;
import lorviDex.widget.HighlightWidget;
import lorviDex.sliders.ArcSlider;
import lorviDex.geometry2.LayoutItem;
import lorviDex.knob.IndexedItem;
import lorviDex.channels.Parameter;
import lorviDex.options2.Option;
import lorviDex.scales.MeterScale;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.menu.SpacerWidget;

public abstract class DynamicsEffectBase extends GroupPanel {
	private final ToggleButton activeToggle = new ToggleButton(owner, "On");
	private final ArcSlider inGain = new ArcSlider(owner);
	private final ArcSlider threshold = new ArcSlider(owner);
	private final ArcSlider time = new ArcSlider(owner);
	private final ArcSlider bias = new ArcSlider(owner);
	private final ArcSlider outGain = new ArcSlider(owner);
	private final ArcSlider balance = new ArcSlider(owner);

	private final HighlightWidget meter = new HighlightWidget(owner);
	protected final IndexedItem inner;

	public DynamicsEffectBase(GameRoot root, MeterScale table) {
		super(root);
		this.inner = new IndexedItem(root, table, (byte) 0);
		this.addChild(meter);

		this.addChild(activeToggle);
		this.addChild(inGain);
		this.addChild(outGain);
		this.addChild(threshold);
		this.addChild(time);
		this.addChild(bias);
		this.addChild(balance);
		this.addChild(inner);
	}

	public final void layoutControls(Parameter effect, boolean isLast) {
		boolean isCenterTap = (effect instanceof MsFairComp) && isLast;
		// The second half's parameters start at 7, so a binding with isLast reads indexes 7 onward
		// and otherwise 0 onward.
		int index = isLast ? 7 : 0;
		Option[] options = effect.options;

		// This variant has no on switch for its second half
		if (isCenterTap) {
			this.activeToggle.setEnabled(false);
		} else {
			this.activeToggle.bindSourceNoSave(new BooleanToFloatBinding(effect.probes[index]));
			index++;
		}

		int i = 0;

		// The six sliders take consecutive indexes in the order In Gain, Thr, Time, Bias, Out
		// Gain, Balance. For the first half that is indexes 1 to 6.
		this.inGain.bind(effect.probes[index], options[index].control, "In Gain");
		i++;

		this.threshold.bind(effect.probes[index + i], options[index + i].control, "Thr");
		i++;

		this.time.bind(effect.probes[index + i], options[index + i].control, "Time");
		i++;

		this.bias.bind(effect.probes[index + i], options[index + i].control, "Bias");
		i++;

		this.outGain.bind(effect.probes[index + i], options[index + i].control, "Out Gain");
		i++;

		this.balance.bind(effect.probes[index + i], options[index + i].control, "Balance");
	}

	@Override
	public final LayoutItem createDrawable() {
		float gap = Dimens.spacing;
		LinearLayout root = new HorizontalLayout(0, gap * 3F);
		root.crossMode = 2;

		LinearLayout layout = new HorizontalLayout(0, gap);
		layout.crossMode = 1;
		this.addHead(layout);
		root.addChild(layout.prepare());

		LinearLayout col1 = new HorizontalLayout(4, 0F);
		col1.addChild(inGain);
		col1.addChild(threshold);

		LinearLayout col2 = new HorizontalLayout(4, 0F);
		col2.addChild(bias);
		col2.addChild(balance);

		// In Gain and Thr sit above Bias and Balance in a two-by-two grid beside the on switch,
		// followed by a spacer, Time and Out Gain.
		LinearLayout grid = new VerticalLayout(4, 0F);
		grid.addChild(col1.prepare());
		grid.addChild(col2.prepare());

		LinearLayout controls = new HorizontalLayout(4, 0F);
		controls.addChild(activeToggle);
		controls.addChild(grid.prepare());
		controls.addChild(new SpacerWidget(this.owner));
		controls.addChild(time);
		controls.addChild(outGain);

		root.addChild(controls.prepare());

		LinearLayout footer = new HorizontalLayout(0, gap);
		footer.crossMode = 1;
		this.addTail(footer);
		root.addChild(footer.prepare());

		root.prepare();
		// The root keeps the control row's height, so the head and tail rows do not add to its
		// preferred height.
		root.setPreferredHeight(controls.getPreferredSize().y);
		return new FitWrapper(new BoundsForwarder(new PaddedBox(root).refreshPreferredSize(), this.meter));
	}

	protected abstract void addHead(LinearLayout content);

	protected abstract void addTail(LinearLayout content);
}
