package lorviDex.option;

/**
 * Listener for option processing events.
 */
public interface Listener {
    /**
     * Called when processing starts.
     */
    void onStart();
    
    /**
     * Called with a name.
     */
    void onName(String name);
    
    /**
     * Called when processing stops.
     */
    void onStop();
}
