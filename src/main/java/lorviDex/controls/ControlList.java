/*
 * Looks up controls and their action lists by list index, and merges the actions of all controls
 * into one list.
 */
package lorviDex.controls;

import lorviDex.sources.ActionSource;
import lorviDex.actions.ActionList;
import lorviDex.control.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the controls of a page, addressed by position.
 */
public abstract class ControlList extends ArrayList<AbstractControl> implements ControlCollection {

    @Override
    public final AbstractControl getControl(final int id) {
        return (AbstractControl)get(id);
    }

    @Override
    public final ActionSource getActionSource(final int id) {
        // An id past the end yields null rather than an exception, but a negative id still throws
        // from ArrayList.get.
        if (id >= size()) {
            return null;
        }
        return ((AbstractControl)get(id)).getActions();
    }

    @Override
    public final List getActionLists() {
        // Puts the actions of every control into one ActionList, in control order, and returns it
        // as the only element, so the result has one entry even for an empty page.
        final List ret = new ArrayList();
        final ActionList combinedActionList = new ActionList();
        for (final Object item : this) {
            final ActionList actionList = ((AbstractControl)item).getActions();
            for (final Action action : (List<Action>)actionList.getItems()) {
                combinedActionList.add(action);
            }
        }
        ret.add(combinedActionList);
        return ret;
    }
}
