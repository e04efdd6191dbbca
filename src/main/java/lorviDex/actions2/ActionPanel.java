/*
 * Editor panel for one action, holding a header highlight, an "Active" toggle, a "Type" label, an
 * action option list, an "Invert" toggle and a modulation panel at the bottom. The owning screen
 * binds the toggles and the list directly through the package-visible fields and pushes the
 * current action with setAction. Layout stacks two horizontal rows above the modulation panel and
 * then outlines the rows with the header bar.
 */
package lorviDex.actions2;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.control.Action;
import lorviDex.control.ItemKind;
import lorviDex.options3.ModulationPanel;
import lorviDex.listeners.Dimens;
import lorviDex.menu.SpacerWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.selector.OptionSelector;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.widget.HighlightWidget;

final class ActionPanel extends GroupPanel {
	final ToggleButton activeToggle;
	private final Label typeSelector;
	final OptionSelector actionList;
	final ToggleButton invertToggle;
	private final HighlightWidget headerBar;
	private final ModulationPanel bottomBar;

	public ActionPanel(GameRoot r) {
		super(r);
		headerBar = new HighlightWidget(owner);
		activeToggle = new ToggleButton(owner, "Active");
		typeSelector = new Label(owner, "Type");
		actionList = new OptionSelector(owner);
		invertToggle = new ToggleButton(owner, "Invert");
		bottomBar = new ModulationPanel(owner);
		addChild(headerBar);
		addChild(activeToggle);
		addChild(typeSelector);
		addChild(actionList);
		addChild(invertToggle);
		addChild(bottomBar);
	}

	/**
	 * Invalidates the modulation panel before loading, so it rebuilds for the new action and item
	 * kind instead of keeping the previous one.
	 */
	public final void setAction(Action a, @ItemKind int type) {
		bottomBar.invalidate();
		bottomBar.load(a, type);
	}

	/**
	 * Rebuilds the layout tree on each call. The first row holds spacers made from the two toggles
	 * around the type label, and the second row holds the toggles themselves around the action
	 * list. Both rows, then the modulation panel, go into the outer vertical layout, which is
	 * inset by the padding on both axes.
	 */
	@Override
	public final void layout() {
		float pad = Dimens.padding;
		LinearLayout vertLay = new VerticalLayout(2, pad);
		vertLay.crossMode = 1;
		LinearLayout l1 = new VerticalLayout(0, 0);
		l1.crossMode = 1;
		LinearLayout l2 = new HorizontalLayout(2, Dimens.spacing);
		l2.crossMode = 1;
		l2.addChild(new SpacerWidget(owner, activeToggle));
		l2.addChild(typeSelector);
		l2.addChild(new SpacerWidget(owner, invertToggle));
		l2.prepare();
		l1.addChild(l2);
		LinearLayout l3 = new HorizontalLayout(2, Dimens.spacing);
		l2.crossMode = 1;
		l3.addChild(activeToggle);
		l3.addChild(actionList);
		l3.addChild(invertToggle);
		l3.prepare();
		l1.addChild(l3);
		l1.prepare();
		vertLay.addChild(l1);
		vertLay.addChild(bottomBar);
		vertLay.prepare();
		vertLay.place(x, y, width - pad*2, height - pad*2);
		// Runs after place so the outline surrounds the rows at their final position.
		headerBar.drawOutline(l1);
	}
}
