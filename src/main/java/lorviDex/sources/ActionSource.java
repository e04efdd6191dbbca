package lorviDex.sources;

import lorviDex.control.Action;

import java.util.List;

/**
 * The actions of one controller or control, by position.
 */
public interface ActionSource {

	List getItems();

	Action getAction(int id);

	/** Appends the action and returns its id. */
	int addAction(Action action);

	/** Puts the action at an existing id in place of the one there. */
	void setAction(Action action, int id);
}
