package lorviDex.model2;

import lorviDex.observable.Value;

/**
 * Listener for changes on a value.
 */
public interface ChangeListener {
    /**
     * Called when a value changes.
     * @param value The value that changed
     * @param isDefault Flag passed with the change
     */
    void onChanged(Value value, boolean isDefault);

    /**
     * Called when a value is added, to register it with the listener.
     * @param value The value being added
     */
    void onAdded(Value value);

    // The other names the models hand a value to the listener by.
    default void register(Value value) { onAdded(value); }
    default void registerControl(Value value) { onAdded(value); }
    default void register(Value value, boolean isDefault) { onChanged(value, isDefault); }
}
