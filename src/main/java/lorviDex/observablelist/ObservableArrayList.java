/*
 * ArrayList that tells registered ListListeners about changes. Additions report the added item,
 * bulk additions report null, removals report an index, and set reports the whole list. Listener
 * registration and each notification pass lock the listener list, but the element storage itself
 * is not locked.
 */
package lorviDex.observablelist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ObservableArrayList extends ArrayList implements ObservableList {

    protected final List listeners;

    public ObservableArrayList() {
        this.listeners = new ArrayList();
    }

    public ObservableArrayList(int initialSize) {
        super(initialSize);
        this.listeners = new ArrayList();
    }

    @Override
    public final boolean add(Object item) {
        super.add(item);
        size();
        notifyItemAdded(item);
        return true;
    }

    @Override
    public final void add(int index, Object item) {
        // An out-of-range index throws from super before any listener is told.
        super.add(index, item);
        notifyItemAdded(item);
    }

    @Override
    public final boolean addAll(Collection c) {
        size();
        boolean changed = super.addAll(c);
        if (changed) {
            size();
            // One notification per bulk add, with null in place of the items.
            notifyItemAdded(null);
        }
        return changed;
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        boolean changed = super.addAll(index, c);
        if (changed) {
            c.size();
            notifyItemAdded(null);
        }
        return changed;
    }

    @Override
    public final void clear() {
        int oldSize = size();
        super.clear();
        // Fires once with index 0 however many items were removed, and not at all for an empty
        // list.
        if (oldSize != 0) {
            notifyItemRemoved(0);
        }
    }

    @Override
    public final Object remove(int index) {
        Object removed = super.remove(index);
        notifyItemRemoved(index);
        return removed;
    }

    @Override
    public final boolean remove(Object item) {
        int index = indexOf(item);
        if (index >= 0) {
            // Delegates to remove(int), so a removal by object notifies exactly once, with its
            // index.
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public final Object set(int index, Object item) {
        Object previous = super.set(index, item);
        synchronized (listeners) {
            for (ListListener listener : (List<ListListener>) listeners) {
                // Replacements report the whole list rather than an index.
                listener.onListChanged(this);
            }
        }
        return previous;
    }

    @Override
    protected final void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        // Only fromIndex is reported, not how many items went.
        notifyItemRemoved(fromIndex);
    }

    private void notifyItemAdded(Object item) {
        synchronized (listeners) {
            // Listeners must not add or remove listeners from inside a callback, since ArrayList
            // iteration fails on concurrent modification.
            for (ListListener listener : (List<ListListener>) listeners) {
                listener.onItemAdded(item);
            }
        }
    }

    private void notifyItemRemoved(int index) {
        synchronized (listeners) {
            for (ListListener listener : (List<ListListener>) listeners) {
                listener.onItemRemoved(index);
            }
        }
    }

    public final void addListener(ListListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        listeners.size();
    }

    public final void removeListener(ListListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
