/*
 * Passes UDP packets to the connection's downstream listener and refreshes the heartbeat's
 * activity time on keep-alive raw frames, ignoring every other raw frame.
 */
package lorviDex.connection;

import lorviDex.packet.Packet;
import lorviDex.packet.RawPacket;
import lorviDex.parse.PacketListener;

/**
 * Handles frames from the UDP channel for a connection.
 */
public final class ConnectionForwarder implements PacketListener {
    private final Connection connection;

    public ConnectionForwarder(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void onPacket(Packet packet) {
        // downstreamListener must be set before UDP data arrives, since it is called without a
        // null check.
        this.connection.downstreamListener.onPacket(packet);
    }

    @Override
    public final void onRawPacket(RawPacket pack) {
        // only the keep-alive byte is handled here
        if (pack.length != 1 || pack.payload[0] != 3) {
            return;
        }

        connection.heartbeat.lastActivity = System.nanoTime();
    }
}
