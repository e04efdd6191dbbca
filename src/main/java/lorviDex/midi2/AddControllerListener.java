/*
 * Handles the two add buttons of the controller screen: button id 0 offers a new Fader, Rotary or
 * Button, and button id 1 opens an ActionScreen to bind a new action to the selected controller. A
 * new controller is named after its kind and counted, added to the screen's control group, and
 * then opened in a MidiControllerPage under the key that add returns.
 */
package lorviDex.midi2;

import lorviDex.actions2.ActionScreen;
import lorviDex.control4.ButtonControl;
import lorviDex.control4.Control;
import lorviDex.control4.ControlFactory;
import lorviDex.control4.ControlGroup;
import lorviDex.control4.FaderControl;
import lorviDex.control4.RotaryControl;
import lorviDex.listeners.ClickListener;
import lorviDex.panels.SelectionPanel;

/**
 * Add a new controller or bind a new action to it
 */
final class AddControllerListener implements ClickListener {
	final ControllerScreen screen;

	AddControllerListener(ControllerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(int controllerId) {
		// The ids 0 and 1 are the ids that ControllerListPanel gives its Add Controller and Add
		// Action buttons.
		if (controllerId == 0) {
			// show select panel with controller types
			SelectionPanel panel = new SelectionPanel(screen.config);
			panel.setTitle("New controller");
			String[] items = {"Fader", "Rotary", "Button"};
			panel.setItems(items, this::addController);
			panel.show();
		} else if (controllerId == 1) {
			// add a new action
			final int index = (Integer) screen.selectedIndex.getValue();
			Control controller = screen.controllers.getControl(index);
			ActionScreen activity = new ActionScreen(screen.context,
					screen.controllers.name, index, -1,
					controller.getType());
			// switch to editor mode
			screen.context.switchActivity(activity, false);
		}
	}

	private void addController(int type) {
		// type is the position picked in the panel, so 0, 1 and 2 match Fader, Rotary and Button
		// in the order of the items array.
		if (type == 0) {
			// fader
			ControlGroup controllers = screen.controllers;
			int countFaders = 0;
			for (Control c : controllers.controls) {
				if (c instanceof FaderControl) countFaders++;
			}
			ControlFactory factory = new ControlFactory(controllers.host,
					controllers.hub);
			Control controller = factory.createOfType(0);
			// The suffix counts the existing faders, so with two faders present the new one is
			// "Fader-3". It is not a search for an unused name, so after a removal it can match a
			// name already in use.
			controller.name = "Fader-" + (countFaders + 1);
			int key = controllers.add(controller);

			screen.context.switchActivity(new MidiControllerPage(screen.context,
					screen.deviceIndex, key), false);
		} else if (type == 1) {
			// rotary
			ControlGroup controllers = screen.controllers;
			int countRotaries = 0;
			for (Control c : controllers.controls) {
				if (c instanceof RotaryControl) countRotaries++;
			}

			ControlFactory factory = new ControlFactory(controllers.host,
					controllers.hub);
			Control controller = factory.createOfType(1);
			// Same naming as faders: one existing rotary gives "Rotary-2".
			controller.name = "Rotary-" + (countRotaries + 1);
			int key = controllers.add(controller);

			screen.context.switchActivity(new MidiControllerPage(screen.context,
					screen.deviceIndex, key), false);
		} else if (type == 2) {
			// button
			ControlGroup controllers = screen.controllers;
			int countButtons = 0;
			for (Control c : controllers.controls) {
				if (c instanceof ButtonControl) countButtons++;
			}

			ControlFactory factory = new ControlFactory(controllers.host,
					controllers.hub);
			Control controller = factory.createOfType(2);
			// Same naming again: an empty group gives "Button-1".
			controller.name = "Button-" + (countButtons + 1);
			int key = controllers.add(controller);

			screen.context.switchActivity(new MidiControllerPage(screen.context,
					screen.deviceIndex, key), false);
		}
	}
}
