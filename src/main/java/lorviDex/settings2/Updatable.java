package lorviDex.settings2;

/**
 * Interface for objects that can be updated.
 */
public interface Updatable {
    /**
     * Updates state.
     */
    void tick();
}
