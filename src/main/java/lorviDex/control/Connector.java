package lorviDex.control;

/**
 * Told by a console connection how its connect goes: connected, or the connection was lost.
 */
public interface Connector {
    void onConnected();

    void onConnectionLost();
}
