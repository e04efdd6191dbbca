/*
 * Receives each text datagram decoded by DiscoveryService.
 */
package lorviDex.connection;

public interface MessageListener {
    void onMessage(ReceivedMessage msg);
}
