package lorviDex.events;

/**
 * Told by a console connection when its session ends: the heartbeat timed out or the connection
 * was lost.
 */
public interface SessionEvents {
    void onHeartbeatTimeout();

    void onConnectionLost();
}
