/*
 * Acts on the Edit or Delete choice for one action of the controller chosen by selectedIndex.
 */
package lorviDex.midi2;

import lorviDex.actions2.ActionScreen;
import lorviDex.control4.Control;
import lorviDex.listeners.ClickListener;

/**
 * Handles the edit and delete options of an action of the selected controller
 */
final class ControllerOptionsListener implements ClickListener {
	final ControllerScreen screen;
	/**
	 * Despite its name, this holds the action's index within the controller, not a controller
	 * index.
	 */
	private final int controllerIndex;

	ControllerOptionsListener(ControllerScreen screen,
							  int controllerIndex) {
		this.screen = screen;
		this.controllerIndex = controllerIndex;
	}

	@Override
	public void onClick(int optionId) {
		Control controller = screen.controllers.getControl(
				(Integer) screen.selectedIndex.getValue());
		if (optionId == 0) {
			screen.context.switchActivity(new ActionScreen(
					screen.context, screen.controllers.name,
					(Integer) screen.selectedIndex.getValue(), controllerIndex,
					controller.getType()), false);
		} else if (optionId == 1) {
			controller.removeBinding(controllerIndex);
			// refresh the action list
			screen.selectedIndex.notifyListeners(this);
		}
	}
}
