/*
 * Owns one device connection: a TCP channel carrying framed packets and a UDP channel whose remote
 * port is learned during the handshake. connect sends a hello frame, then blocks until
 * HandshakeSequencer releases handshakeQueue or nine seconds pass. HandshakeSequencer is installed
 * as the TCP parser's listener and releases the queue after four counted replies. Afterwards TCP
 * packets are routed to matching requests, to RequestManager or to the upstream listener, while
 * UDP packets go through a separate parser to the downstream listener. Once the hello reply
 * arrives, KeepAliveTask sends keep-alive frames over UDP and calls tick, which reports onOpen to
 * the lifecycle.
 */
package lorviDex.connection;

import lorviDex.buffer.PacketBuffer;
import lorviDex.handshake.HandshakeRequest;
import lorviDex.io2.ConnectionException;
import lorviDex.io2.TcpChannel;
import lorviDex.io2.UdpChannel;
import lorviDex.packet.Packet;
import lorviDex.packet.PairListener;
import lorviDex.packet.RawPacket;
import lorviDex.parse.PacketListener;
import lorviDex.parse.PacketParser;
import lorviDex.request.Request;
import lorviDex.session4.ConnectionLifecycle;
import lorviDex.session4.KeepAliveTask;
import lorviDex.session4.RequestManager;
import lorviDex.timing.Ticker;

import java.net.InetAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public final class Connection implements lorviDex.io2.PacketListener, Ticker, PairListener, PacketListener {
    public final TcpChannel socket;

    /**
     * Receives TCP packets whose destination is 100 or above; when null those packets are dropped.
     */
    protected PacketListener upstreamListener;
    /**
     * Receives every packet parsed from UDP through ConnectionForwarder, which calls it without a
     * null check.
     */
    protected PacketListener downstreamListener;

    // released once the handshake completes or the connection is closed
    final BlockingQueue handshakeQueue;
    // replies still expected before the next handshake step
    int pendingHandshakeCount;

    public ConnectionLifecycle lifecycle;

    private final UdpChannel transport;

    final KeepAliveTask heartbeat;

    public final RequestManager requestManager = new RequestManager();

    public final HandshakeRequest keepAliveRequest = new HandshakeRequest();

    private boolean closed = false;

    protected final PacketParser parser;

    public Connection() {
        this.parser = new PacketParser();

        // A token here wakes connect; both the last handshake step and close put one in.
        handshakeQueue = new ArrayBlockingQueue(3);

        pendingHandshakeCount = 0;

        this.socket = new TcpChannel(51321);
        this.socket.setListener(this);

        this.transport = new UdpChannel(1500);
        // UDP traffic gets its own parser, so partial UDP frames never mix with the TCP parser's
        // state.
        this.transport.setListener(
                new ParserBridge(new PacketParser(), new ConnectionForwarder(this))
        );

        // The heartbeat sends over the UDP channel and calls back into tick on each flush.
        this.heartbeat = new KeepAliveTask(
                this.transport,
                this
        );

        this.requestManager.connection = this;
        this.requestManager.pairListener = this;

        RequestManager manager = this.requestManager;
        Request req = this.keepAliveRequest;
        // The keep-alive request is registered with the manager and also stored in requests under
        // its id, so TCP packets addressed to that id reach it in onPacket.
        req.register(this.requestManager);

        manager.requests.put(req.id, req);
    }

    public final void setUpstreamListener(PacketListener l) { this.upstreamListener = l; }
    public final void setDownstreamListener(PacketListener l) { this.downstreamListener = l; }

    public final void connect(InetAddress host) throws
            ConnectionException {
        // Each connect starts a fresh HandshakeSequencer at step 0; it puts this connection back
        // as the listener when done.
        this.parser.listener = new HandshakeSequencer(this);
        this.closed = false;
        // Drops a token left by an earlier close, so the wait below is not released at once.
        this.handshakeQueue.clear();

        transport.setRemoteAddress(host);
        transport.open();
        socket.connect(host);

        // Only the hello reply is expected before the first handshake step.
        this.pendingHandshakeCount = 1;

        RawPacket helloPacket = new RawPacket();
        int connUdpPort = transport.getLocalPort();

        // hello frame: 1, 3, local UDP port
        helloPacket.payload = new byte[4];
        helloPacket.payload[0] = 1;
        helloPacket.payload[1] = 3;
        // The local UDP port is written at offset 2, filling the last two payload bytes.
        PacketBuffer.putShort(helloPacket.payload, 2, connUdpPort);

        // Sent as a raw frame, so the reply comes back through onRawPacket.
        this.sendBytes(helloPacket.encode().toByteArray());

        try {
            // Clears the thread's interrupt flag, so a stale interrupt does not end the poll at
            // once.
            Thread.interrupted();

            // A close during the wait also puts a token, so connect then returns without throwing.
            if (handshakeQueue.poll(9000, TimeUnit.MILLISECONDS) == null) {
                this.close();
                throw new ConnectionException("Timeout occurred at handshake");
            }

            this.handshakeQueue.clear();
        } catch (InterruptedException ignored) {
        }
    }

    public final void close() {
        // Wakes a connect that is still waiting on the handshake.
        this.handshakeQueue.offer(new Object());

        // closed is set before the channels are shut, so tick stops reporting onOpen, and onClosed
        // skips lifecycle.onClose for a close started here if the channel calls it.
        this.closed = true;
        this.heartbeat.stop();
        this.socket.disconnect();
        this.transport.close();
    }

    public final void sendPacket(Packet out) {
        if (out == null) {
            return;
        }

        byte[] rawPacket = out.encode().toByteArray();

        socket.write(rawPacket);
    }

    public final void sendBytes(byte[] buffer) {
        socket.write(buffer);
    }

    @Override
    public final void onReceive(byte[] data, int length, InetAddress source) {
        // Always fed from offset 0; the parser keeps partial frames between calls.
        parser.feed(data, 0, length);
    }

    @Override
    public final void tick() {
        // Runs on every heartbeat flush, so onOpen is reported repeatedly while the connection is
        // open.
        if (!closed && this.lifecycle != null) {
            this.lifecycle.onOpen();
        }
    }

    @Override
    public final void onClosed() {
        this.heartbeat.stop();

        // Only a close not started through close() reaches the lifecycle.
        if (!closed) {
            if (this.lifecycle != null) {
                this.lifecycle.onClose();
            }
        }
    }

    @Override
    public final void onPacket(Packet pack) {
        // A packet whose destination matches a registered request id goes to that request first
        // and is still routed below.
        Request req = (Request) this.requestManager.requests.get(pack.destination);

        if (req != null) {
            req.onPacket(pack);
        }

        // destinations from 100 up are not request replies
        if (pack.destination >= 100) {
            if (this.upstreamListener != null) {
                this.upstreamListener.onPacket(pack);
            }
            return;
        }

        // Method 2 is the reply to RequestManager.sendRequest; the manager reads its value from
        // the payload start, so shorter payloads are dropped.
        switch (pack.method) {
            case 2:
                if (pack.payload.length < 2) {
                    return;
                }

                this.requestManager.onPacket(pack);
                break;
            default: return;
        }
    }

    @Override
    public final void onRawPacket(RawPacket pack) {
        // keep-alive byte
        if (pack.length == 1 && pack.payload[0] == 3) {
            // Only refreshes the heartbeat's activity time.
            this.heartbeat.lastActivity = System.nanoTime();

            return;
        }

        // hello reply: 2, 3, remote UDP port
        if (pack.length != 4 || pack.payload[0] != 2 || pack.payload[1] != 3) {
            return;
        }

        // The remote UDP port from bytes 2 and 3 becomes the transport's target, and only then
        // does the heartbeat start, since it sends to that port.
        int udp = PacketBuffer.readInt(pack.payload, 2);
        this.transport.setPort(udp);
        this.heartbeat.start();
    }

    @Override
    public final void onPair(int reqId, int value) {
    }
}
