/*
 * Handles a selection in the controller list. Inactive controllers are only logged, and
 * controllers whose getName() is null get a panel with copy, edit and delete. Any other controller
 * becomes the selection and opens in a MidiControllerPage.
 */
package lorviDex.midi2;

import lorviDex.control4.Control;
import lorviDex.log2.LogFacade;
import lorviDex.listeners.IndexListener;
import lorviDex.panels.SelectionPanel;

final class ControllerSelectListener implements IndexListener {
	final ControllerScreen screen;

	ControllerSelectListener(ControllerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onIndex(int index) {
		Control ctrl = screen.controllers.getControl(index);
		// An inactive controller gets neither the panel nor the page.
		if (!ctrl.isActive()) {
			LogFacade.log("This controller has no options", 0);
			return;
		}
		if (ctrl.getName() == null) {
			SelectionPanel panel = new SelectionPanel(screen.config);
			panel.setTitle(ctrl.name);
			String[] items = {"Create copy", "Edit", "Delete"};
			panel.setItems(items, new ControllerActionListener(screen, index));
			panel.show();
		} else {
			// The value is set only when it differs, so the listeners see no change for a repeated
			// selection.
			if ((Integer) screen.selectedIndex.getValue() != index) {
				screen.selectedIndex.setValue(index, screen);
			}

			// open the selected controller
			screen.context.switchActivity(new MidiControllerPage(screen.context,
					screen.deviceIndex, index), false);
		}
	}
}
