package lorviDex.registry2;

import java.util.HashMap;
import java.util.Map;

/**
 * Allows easy registration and discovery of objects via a string identifier.
 */
public final class KeyedRegistry {
    /**
     * The map containing the registered objects.
     */
    private final Map<String, Keyed> entries;

    /**
     * Creates a new {@link KeyedRegistry}.
     */
    public KeyedRegistry() {
        entries = new HashMap<String, Keyed>();
    }

    /**
     * Adds a new entry to this {@link KeyedRegistry}.
     * 
     * @param e
     *            An entry which can be registered in this registry.
     */
    public final void register(Keyed e) {
        // Registering a second entry with the same key replaces the first one.
        entries.put(e.getKey(), e);
    }

    /**
     * Returns the entry with the given key.
     * 
     * @param key
     *            The entries key.
     * @return The entry with the given key.
     */
    public final Keyed find(String key) {
        // Returns null when no entry has this key.
        return entries.get(key);
    }

    /**
     * Removes the entry with the given key.
     * 
     * @param key
     *            The entries key.
     */
    public final void unregister(String key) {
        // Does nothing when the key is not registered.
        entries.remove(key);
    }

    /**
     * Removes the given entry.
     * 
     * @param e
     *            The entry to remove.
     */
    public final void unregister(Keyed e) {
        // Removes whatever is stored under this entry's key, even if that is a different object.
        entries.remove(e.getKey());
    }
}
