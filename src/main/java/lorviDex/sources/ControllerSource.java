package lorviDex.sources;

import lorviDex.registry2.Keyed;

import java.util.List;

/**
 * A set of controls registered under its key (a MIDI device's controls, a custom layout): the
 * action sources of its controls, by position.
 */
public interface ControllerSource extends Keyed {

	/** The actions of the control at id. */
	ActionSource getActionSource(int id);

	/** The action sources of the controls. */
	List getActionLists();
}
