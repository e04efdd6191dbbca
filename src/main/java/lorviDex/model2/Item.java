package lorviDex.model2;

/**
 * Interface for objects that can be registered with an {@link ItemRegistry}.
 * Supports index and label management.
 */
public interface Item {
    /**
     * Sets the index of this item.
     */
    void setIndex(int index);

    /**
     * Sets the display label of this item.
     */
    void setLabel(String label);

    /**
     * Whether this item should be kept in the registry.
     * Items returning false are removed by {@link ItemRegistry#pruneDisabled()}.
     */
    boolean isEnabled();
}
