/*
 * Keeps the controller screen's action list in step with selectedIndex: it shows the actions of
 * the selected controller, or none when there are no controllers.
 */
package lorviDex.midi2;

import lorviDex.control4.Control;
import lorviDex.observable.ValueListener;
import lorviDex.sources.ActionSource;
import java.util.List;

final class SelectedIndexListener implements ValueListener {
	final ControllerScreen screen;

	SelectedIndexListener(ControllerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void dataChanged(Object value, Object nu, Object nv) {
		Integer i = (Integer) value;
		// Changes made with a null source, such as the restore in onEvent, do not refresh the
		// list.
		if (nu == null) return;

		List<Control> controllers =
				screen.controllers.controls;
		int controlCount = controllers.size();
		if (controlCount == 0) {
			screen.controllerList.showActionControllers((ActionSource) null);
			return;
		}
		// Setting 0 with this listener as the source calls dataChanged again, which then shows the
		// first controller.
		if (i >= controlCount) {
			// selection out of range - reset to the first controller
			screen.selectedIndex.setValue(0, this);
			return;
		}

		// show newly selected controller
		screen.controllerList.showActionControllers(
				controllers.get(i));
	}
}
