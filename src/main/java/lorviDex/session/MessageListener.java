package lorviDex.session;

/**
 * Connection and DeferredNotifier forward both overloads unchanged.
 */
public interface MessageListener {
    void onMessage(String text);

    void onMessage(String label, boolean warning);
}
