/*
 * Base rack panel for an effect slot with two bus selectors, each paired with its own mute button.
 * The constructor creates the buttons first because each FxParamBinding is built around one of
 * them. createDrawable lays out the inherited knobs, labels and header around a three-bar middle.
 * Subclasses fill the controls with data.
 */
package lorviDex.compressor;

import lorviDex.toggle.MuteButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.rack.RackPanel;
import lorviDex.selector.IndexedClickable;
import lorviDex.selector.OptionSelector;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;

public abstract class DualBusEffectBase extends RackPanel {
	protected final IndexedClickable header3 = new IndexedClickable(owner);

	protected ToggleButton gainControl;
	protected ToggleButton mixControl;

	protected OptionSelector primaryBus;
	protected OptionSelector secondaryBus;

	public DualBusEffectBase(GameRoot root) {
		super(root);

		this.gainControl = new MuteButton(root);
		this.mixControl = new MuteButton(root);

		this.primaryBus = new FxParamBinding(root, gainControl);
		this.secondaryBus = new FxParamBinding(root, mixControl);
		this.addChild(header3);
		this.addChild(gainControl);
		this.addChild(mixControl);
		this.addChild(primaryBus);
		this.addChild(secondaryBus);
	}

	@Override
	public final LayoutItem createDrawable() {
		float gap = Dimens.spacing;
		hint.setPreferredHeight(Dimens.labelHeight * 0.5F);

		// Knobs one and two sit on the left and knobs three and four on the right, around the bar
		// group.
		BorderLayout outer = new BorderLayout(gap);
		LinearLayout left = new HorizontalLayout(0, gap);
		left.crossMode = 1;
		left.addChild(knobOne);
		left.addChild(knobTwo);
		outer.left = left.prepare();

		LinearLayout right = new HorizontalLayout(0, gap);
		right.crossMode = 1;
		right.addChild(knobThree);
		right.addChild(knobFour);
		outer.right = right.prepare();

		// The centre holds three bars weighted 1, 1.5 and 1: the bus selectors, then the header
		// with the status label above and the hint below, then the mute buttons.
		BarGroup bars = new BarGroup(1);
		LinearLayout npPair = new VerticalLayout(2, gap);
		npPair.crossMode = 1;
		npPair.addChild(primaryBus);
		npPair.addChild(secondaryBus);
		bars.addBar(npPair.prepare(), 1F);

		BorderLayout nestedC = new BorderLayout(gap);
		nestedC.center = header3;
		statusLabel.setPreferredHeight(Dimens.labelHeight * 0.5F);
		hint.setPreferredHeight(Dimens.labelHeight * 0.5F);

		nestedC.top = statusLabel;
		nestedC.bottom = hint;
		bars.addBar(nestedC, 1.5F);

		LinearLayout levelPair = new VerticalLayout(2, gap);
		levelPair.crossMode = 1;
		levelPair.addChild(gainControl);
		levelPair.addChild(mixControl);
		bars.addBar(levelPair.prepare(), 1F);

		outer.center = bars.computeExtent();

		// The padded layout is handed to BoundsForwarder together with the inherited header.
		return new BoundsForwarder(new PaddedBox(outer).refreshPreferredSize(), header);
	}
}
