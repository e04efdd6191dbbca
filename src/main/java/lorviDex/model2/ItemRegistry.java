package lorviDex.model2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Abstract base class holding a list of registered items.
 */
public abstract class ItemRegistry {
    /**
     * Copy-on-write, so the loop in pruneDisabled iterates a snapshot.
     */
    protected final List<Item> listeners = new CopyOnWriteArrayList<>();

    /**
     * Registers an item.
     */
    public final void addListener(Item item) {
        listeners.add(item);
    }

    public final void removeListener(Item item) {
        listeners.remove(item);
    }

    /**
     * Updates the registry.
     */
    public abstract void update();

    /**
     * Whether this registry is active.
     */
    public abstract boolean isActive();

    /**
     * Removes items that return false from isEnabled().
     */
    protected void pruneDisabled() {
        List list = new ArrayList();
        // Enabled items keep their original order, and isEnabled() is called once per item.
        for (Item item : listeners) {
            if (item.isEnabled()) list.add(item);
        }
        listeners.clear();
        listeners.addAll(list);
    }
}
