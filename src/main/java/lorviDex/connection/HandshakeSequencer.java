/*
 * Counts handshake replies on the TCP parser during connect and sends the next handshake message
 * each time the expected count reaches zero. After the hello reply it asks the keep-alive request
 * to begin, then to continue, then sends that request's default settings. The reply to the last
 * step puts a token in handshakeQueue and reinstalls the connection as the parser's listener.
 * Every frame still goes to the connection first, so routing and the UDP port setup work as usual.
 */
package lorviDex.connection;

import lorviDex.packet.Packet;
import lorviDex.packet.RawPacket;
import lorviDex.parse.PacketListener;

/**
 * Drives the handshake steps, one per reply, then hands parsing back to the connection.
 */
final class HandshakeSequencer implements PacketListener {
    final Connection connection;

    /**
     * Selects what the next completed count does: 0 begins, 1 continues, 2 sends default settings,
     * 3 finishes.
     */
    private int step;

    HandshakeSequencer(Connection connection) {
        this.connection = connection;
        this.step = 0;
    }

    @Override
    public final void onPacket(Packet packet) {
        this.connection.onPacket(packet);

        // method 8 does not count as a handshake reply
        if(packet.method == 8) {
            return;
        }

        this.advance();
    }

    @Override
    public final void onRawPacket(RawPacket raw) {
        this.connection.onRawPacket(raw);

        // Every raw frame counts, including the hello reply that triggers step 0.
        this.advance();
    }

    private void advance() {
        this.connection.pendingHandshakeCount--;

        if (this.connection.pendingHandshakeCount == 0) {
            if (this.step == 0) {
                this.connection.keepAliveRequest.beginHandshake();
                // Each step expects exactly one reply, so the next counted frame brings the count
                // back to 0.
                this.connection.pendingHandshakeCount = 1;
                this.step = 1;
            } else if (this.step == 1) {
                this.connection.keepAliveRequest.continueHandshake();
                this.connection.pendingHandshakeCount = 1;
                this.step = 2;
            } else if (this.step == 2) {
                this.connection.requestManager.sendDefault(this.connection.keepAliveRequest);
                this.connection.pendingHandshakeCount = 1;
                this.step = 3;
            } else {
                try {
                    // wake the thread waiting in connect()
                    this.connection.handshakeQueue.put(new Object());
                } catch (InterruptedException ignored) {}

                // Later frames go straight to the connection, and this sequencer is no longer
                // called.
                this.connection.parser.listener = this.connection;
            }
        }
    }
}
