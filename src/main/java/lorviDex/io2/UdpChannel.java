package lorviDex.io2;

import lorviDex.registry.AppState;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Packets go to remoteEndpoint via write() or to the tracker's target via transmit(); separate
 * threads send and receive.
 */
public class UdpChannel extends Channel {
    private final int localPort;
    private final Queue pending;
    public DatagramSocket socket;
    public InetSocketAddress remoteEndpoint;
    public int bufferSize;
    boolean running;
    private Thread receiveThread;
    private Thread sendThread;
    private int port;

    private UdpChannel(int port, byte ignored) {
        this.pending = new LinkedList();
        this.bufferSize = 512;
        this.port = port;
        // -1 makes open() bind any free local port.
        this.localPort = -1;
    }

    public UdpChannel(int port) {
        this(port, (byte) 0);
    }

    public final void open() throws ConnectionException {
        // A second open() while running does nothing.
        if (!this.running) {
            try {
                if (this.localPort == -1) {
                    this.socket = new DatagramSocket();
                } else {
                    this.socket = new DatagramSocket(this.localPort);
                }

                // Allows the destination to be a broadcast address.
                this.socket.setBroadcast(true);
                this.running = true;
                this.receiveThread = new Thread(new UdpReceiver(this, this.bufferSize), "NetReceive");
                this.sendThread = new Thread(new UdpSender(this, this.pending), "NetSend");
                this.receiveThread.start();
                this.sendThread.start();
            } catch (SocketException e) {
                this.running = false;
                throw new ConnectionException(e.getMessage());
            }
        }

    }

    /**
     * running is cleared first so both loops stop; closing the socket then unblocks a waiting
     * receive. Queued packets stay in the queue.
     */
    public final void close() {
        this.running = false;
        if (this.sendThread != null) {
            this.sendThread.interrupt();
            this.sendThread = null;
        }

        if (this.receiveThread != null) {
            this.receiveThread.interrupt();
            this.receiveThread = null;
        }

        if (this.socket != null) {
            this.socket.close();
        }

    }

    // Sets the destination used by write()
    public final void setRemoteAddress(InetAddress address) {
        // Uses the current port; setPort() rebuilds this endpoint later.
        this.remoteEndpoint = new InetSocketAddress(address, port);
    }

    @Override
    public final void transmit(byte[] data) {
        // The target is read on every call. A NullPointerException, for example from null data, is
        // dropped and nothing is queued.
        InetAddress target = AppState.tracker.getTargetAddress();

        try {
            this.enqueue(new DatagramPacket(data, data.length, target, this.port));
        } catch (NullPointerException ignored) {
        }

    }

    @Override
    public final void write(byte[] data) {
        // Sends to remoteEndpoint, so setRemoteAddress() must come first.
        this.enqueue(new DatagramPacket(data, data.length, this.remoteEndpoint));
    }

    private void enqueue(DatagramPacket packet) {
        synchronized (this.pending) {
            this.pending.add(packet);
            // Before open() the packet just waits; the sender sends it on its first pass.
            if (this.sendThread == null) {
                return;
            }

            this.sendThread.interrupt();
        }
    }

    public final int getLocalPort() {
        // Returns -1 before open().
        return this.socket == null ? this.localPort : this.socket.getLocalPort();
    }

    public final void setPort(int port) {
        this.port = port;
        if (this.remoteEndpoint != null) {
            this.remoteEndpoint = new InetSocketAddress(this.remoteEndpoint.getAddress(), port);
        }

    }
}
