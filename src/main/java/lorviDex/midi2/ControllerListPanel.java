/*
 * Lays out the controller screen as two columns: the controllers with their Add Controller button
 * and Find controller toggle, and the actions of the selected controller with an Add Action
 * button. The controller list is bound to the shared selected value. Every callback comes from the
 * owning screen, and showActionControllers is fed by SelectedIndexListener whenever the selection
 * changes.
 */
package lorviDex.midi2;

import lorviDex.control.Action;
import lorviDex.control4.Control;
import lorviDex.control4.ControlGroup;
import lorviDex.listeners.ClickListener;
import lorviDex.observable.Value;
import lorviDex.panel.SelectList;
import lorviDex.sources.ActionSource;
import lorviDex.toggle.IntButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.List;

final class ControllerListPanel extends GroupPanel {
	final SelectList controllerList;
	private final SelectList actionList;
	private final IntButton addControllerButton;
	private final IntButton addActionButton;
	private final ToggleButton findControllerBox;

	ControllerListPanel(GameRoot keys, Value selected,
						ClickListener onDevicesClick,
						IndexListener onControllerSelect,
						IndexListener onControllerLongClick,
						ClickListener onAddController,
						Value editing) {
		super(keys);
		this.controllerList = new SelectList(owner);
		this.actionList = new SelectList(owner);
		this.addControllerButton = new IntButton(owner, "Add Controller",
				0);
		this.addActionButton = new IntButton(owner, "Add Action",
				1);
		this.findControllerBox = new ToggleButton(owner,
				"Find controller");

		// Binding ties the list's selection to the screen's selectedIndex, so the two always move
		// together.
		controllerList.setBinding(selected);
		controllerList.changeListener = onControllerSelect;
		actionList.changeListener = onControllerLongClick;
		// A plain click on an action goes to the screen's onClick, which opens that action for
		// editing.
		actionList.clickListener = onDevicesClick;
		addControllerButton.onClickListener = onAddController;
		// Both buttons share one listener, which tells them apart by the ids 0 and 1 given above.
		addActionButton.onClickListener = onAddController;
		// The toggle drives the screen's editing value, which turns the controllers' change
		// callbacks on or off.
		findControllerBox.bindSourceNoSave(editing);

		addChild(controllerList);
		addChild(findControllerBox);
		addChild(actionList);
		addChild(addActionButton);
		addChild(addControllerButton);
	}

	public void setControllers(ControlGroup controllers) {
		controllerList.clearItems();
		for (Control c : controllers.controls) {
			controllerList.addItem(c.name);
		}
	}

	final void showActionControllers(ActionSource source) {
		actionList.clearItems();
		// A null source means there are no controllers, so adding an action is disabled and the
		// list stays empty.
		if (source == null) {
			addActionButton.setEnabled(false);
			return;
		}
		addActionButton.setEnabled(true);

		for (final Action a : (List<Action>) source.getItems()) {
			actionList.addItem(a.getName());
		}
	}

	@Override
	public void layout() {
		BarGroup group = new BarGroup(1);
		group.gap = Dimens.padding;

		// layout controller list and its buttons
		BorderLayout layout2 = new BorderLayout(Dimens.padding * 4);
		BarGroup controllerButtons = new BarGroup(1);
		controllerButtons.gap = Dimens.padding;
		controllerButtons.addBar(addControllerButton, 1);
		controllerButtons.addBar(findControllerBox, 1);
		// The button row is measured first so that the top of the border layout gets its height.
		layout2.top = controllerButtons.computeExtent();
		layout2.center = controllerList;

		// layout actions for controller
		BorderLayout layout3 = new BorderLayout(Dimens.padding * 4);
		layout3.top = addActionButton;
		layout3.center = actionList;

		// Both columns get the weight 1, so they share the space equally.
		group.addBar(layout2, 1);
		group.addBar(layout3, 1);
		group.computeExtent();
		group.place(x, y, width, height);
	}
}
