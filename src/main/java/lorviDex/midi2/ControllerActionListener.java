package lorviDex.midi2;

import lorviDex.listeners.ClickListener;

final class ControllerActionListener implements ClickListener {
	final ControllerScreen screen;
	private int controllerIndex;

	ControllerActionListener(ControllerScreen screen,
					  int controllerIndex) {
		this.screen = screen;
		this.controllerIndex = controllerIndex;
	}

	@Override
	public void onClick(int option) {
		// Options follow {"Create copy", "Edit", "Delete"}; a copy falls through to the edit page.
		switch (option) {
			case 0:
				this.controllerIndex = (screen.controllers.clone(
						this.controllerIndex));
				// and fall through to open the edit page
			case 1:
				if ((Integer) screen.selectedIndex.getValue() != controllerIndex) {
					screen.selectedIndex.setValue(controllerIndex,
							screen);
				}
				// The page opened is for controllerIndex, which is the clone after a copy.
				screen.context.switchActivity(new MidiControllerPage(screen.context,
						screen.deviceIndex, controllerIndex), false);
				break;
			case 2:
				screen.controllers.removeAt(controllerIndex);
				// Rebuild the list after removal so rows match the remaining controls.
				screen.onExit();
				screen.onCreate();
		}
	}
}
