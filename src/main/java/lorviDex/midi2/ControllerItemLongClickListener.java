/*
 * Handles a selection in the action list by looking up that action on the controller picked by
 * selectedIndex and offering Edit or Delete, which ControllerOptionsListener carries out for the
 * action index.
 */
package lorviDex.midi2;

import lorviDex.control.Action;
import lorviDex.control4.Control;
import lorviDex.listeners.IndexListener;
import lorviDex.panels.SelectionPanel;

final class ControllerItemLongClickListener implements IndexListener {
	final ControllerScreen screen;

	ControllerItemLongClickListener(ControllerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onIndex(int index) {
		Control ctrl = screen.controllers.getControl(
				(Integer) screen.selectedIndex.getValue());
		Action action = ctrl.getAction(index);
		SelectionPanel panel = new SelectionPanel(screen.config);
		panel.setTitle(action.getName());
		String[] items = {"Edit", "Delete"};
		panel.setItems(items, new ControllerOptionsListener(screen, index));
		panel.show();
	}
}
