/*
 * Sends a fixed buffer on a UDP channel each time the watchdog timer fires, and turns every
 * datagram received into a ReceivedMessage for the listener.
 */
package lorviDex.connection;

import lorviDex.io2.PacketListener;
import lorviDex.io2.UdpChannel;
import lorviDex.timing.Ticker;
import lorviDex.timing.WatchdogTimer;

import java.net.InetAddress;

public final class DiscoveryService implements PacketListener, Ticker {
    public MessageListener listener;

    public byte[] sendBuffer;

    public final UdpChannel socket = new UdpChannel(51320);

    /**
     * The timer calls tick through its callback; tick sends whatever sendBuffer holds at that
     * moment.
     */
    public final WatchdogTimer timer = new WatchdogTimer(0, 3000);

    private InetAddress remoteAddress;

    public DiscoveryService() {
        this.socket.setListener(this);
        this.timer.callback = this;
    }

    public final void close() {
        this.timer.stop();
        this.socket.close();
    }

    @Override
    public final void tick() {
        // With no remote address the buffer goes out through transmit, otherwise through write.
        if (this.remoteAddress == null)
            socket.transmit(sendBuffer);
        else
            socket.write(sendBuffer);
    }

    @Override
    public final void onReceive(byte[] data, int length, InetAddress source) {
        if (this.listener == null) {
            return;
        }

        // Decoded with the platform default charset; the sender's address travels with the text.
        String str = new String(data, 0, length);

        this.listener.onMessage(new ReceivedMessage(str, source));
    }

    @Override
    public final void onClosed() {}
}
