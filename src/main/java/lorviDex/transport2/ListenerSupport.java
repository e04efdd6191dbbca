package lorviDex.transport2;

import lorviDex.module.NetworkEntry;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for objects that forward messages to registered listeners.
 * <p>
 * Implements {@link MessageListener} by broadcasting to all registered
 * listeners. Subclasses implement the connection lifecycle.
 * </p>
 */
public abstract class ListenerSupport implements MessageListener {

    /**
     * Copy-on-write list, so each broadcast walks a snapshot. A listener added twice is called
     * twice, and remove drops one occurrence.
     */
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    // ========================== Listener management ==========================

    public final void onRawSys(MessageListener listener)
    {
        // Registration takes the same lock as the broadcasts, so from another thread it waits
        // until a running broadcast has finished.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public final void removeListener(MessageListener listener)
    {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    // ========================= MessageListener impl ==========================

    /**
     * Broadcasts a message to all registered listeners.
     */
    @Override
    public final void onMessage(NetworkEntry message)
    {
        // Listeners are called while the lock is held. A slow callback delays registration and
        // broadcasts on other threads. A listener added during a broadcast is first called on the
        // next one.
        synchronized (listeners) {
            for (MessageListener ml : listeners) {
                ml.onMessage(message);
            }
        }
    }

    /**
     * Hands a found console to all registered listeners to open.
     */
    @Override
    public final void openConnection(NetworkEntry error)
    {
        synchronized (listeners) {
            for (MessageListener ml : listeners) {
                ml.openConnection(error);
            }
        }
    }

    /**
     * Broadcasts a text notification to all registered listeners.
     */
    @Override
    public final void onText(String msg)
    {
        synchronized (listeners) {
            for (MessageListener ml : listeners) {
                ml.onText(msg);
            }
        }
    }

    // ============================= Lifecycle ================================

    /**
     * Opens the connection without a specific remote address and sends the payload.
     */
    public abstract void start();

    /**
     * Connects to a device at the given address and sends the payload.
     *
     * @param address Device IP address
     */
    public abstract void connect(InetAddress address);

    /**
     * Stops polling.
     */
    public abstract void stopPolling();

    /**
     * Pauses polling.
     */
    public abstract void pausePolling();

    /**
     * Closes the connection.
     */
    public abstract void disconnect();
}
