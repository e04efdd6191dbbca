package lorviDex.settings2;

/**
 * Applies post-load restriction policy to settings.
 * <p>
 * Called by {@link Settings#loadSettings} after loading,
 * before listeners are notified.
 */
public interface Restrictor {
    /**
     * Applies restriction policy to loaded settings.
     *
     * @param settings The loaded settings to restrict
     */
    void restrict(Settings settings);
}
