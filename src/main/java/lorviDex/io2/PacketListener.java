package lorviDex.io2;

import java.net.InetAddress;

/**
 * Called on receive threads; data is a reused buffer, so copy length bytes to keep them.
 */
public interface PacketListener {
    // On incoming bytes (src might be null for stream/TCP)
    void onReceive(byte[] data, int length, InetAddress src);

    // Channel closed / connection lost
    void onClosed();
}
