package lorviDex.action;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.holder.Binding;
import lorviDex.menu.ActionCollection;

/**
 * The catalog of what a control can do: creates an action by its key or from its stored
 * configuration, lists the keys as menu entries, and gives the console's path binding.
 */
public interface ActionList {

	/** The action stored as config (its "key" entry); null for an unknown key. */
	Action create(ConfigMap config);

	/** A new action for the key; null for an unknown key. */
	Action create(String key);

	Binding getBinding();

	ActionCollection getActionCollection();
}
