/*
 * Keeps actions in a growable list where each action's id is its position in the list.
 */
package lorviDex.bindings;

import lorviDex.sources.ActionSource;
import lorviDex.control.Action;

import java.util.ArrayList;
import java.util.List;

public final class IndexedActionList implements ActionSource {
    private final List items = new ArrayList(10);
    
    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final Action getAction(int id) {
        return (Action)items.get(id);
    }

    @Override
    public final int addAction(final Action action) {
        // The id is the size before adding, so the first action gets 0 and the second 1; getAction
        // and setAction with an id outside 0..size-1 throw from ArrayList.
        final int id = items.size();
        items.add(action);
        return id;
    }

    @Override
    public final void setAction(final Action action, int id) {
        items.set(id, action);
    }
}
