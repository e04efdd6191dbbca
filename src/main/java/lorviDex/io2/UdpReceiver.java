package lorviDex.io2;

import java.io.IOException;
import java.net.DatagramPacket;

final class UdpReceiver implements Runnable {
    final UdpChannel owner;
    private final byte[] buffer;
    private final DatagramPacket packet;
    private int failures;

    /**
     * bufSize caps each datagram; longer ones are cut short by the socket.
     */
    UdpReceiver(UdpChannel parent, int bufSize) {
        this.owner = parent;
        this.failures = 0;
        this.buffer = new byte[bufSize];
        this.packet = new DatagramPacket(this.buffer, this.buffer.length);
    }

    @Override
    public final void run() {
        while (this.owner.running) {
            try {
                this.owner.socket.receive(this.packet);
                this.owner.listener.onReceive(this.packet.getData(), this.packet.getLength(), this.packet.getAddress());
                // receive() shrinks the length to the last datagram; reset it or later datagrams
                // are capped to that size.
                this.packet.setLength(this.buffer.length);
            } catch (IOException e) {
                // EBADF means the socket descriptor is gone: stop and tell the listener.
                if (e.getMessage().contains("EBADF")) {
                    this.owner.running = false;
                    if (this.owner.listener != null) {
                        this.owner.listener.onClosed();
                    }
                }

                // Failures are counted over the thread's life, never reset; after the 16th the
                // loop stops without calling onClosed.
                ++this.failures;
                if (this.failures > 15) {
                    this.owner.running = false;
                }
            } catch (UnsupportedOperationException ignored) {
            }
        }

    }
}
