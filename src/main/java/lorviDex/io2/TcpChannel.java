package lorviDex.io2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.LinkedList;
import java.util.Queue;

/**
 * write() queues data for SendThread; inbound bytes reach the listener from ReceiveThread.
 */
public final class TcpChannel extends Channel {
    private final int port;
    final Queue pending;
    Socket socket;
    InputStream input;
    OutputStream output;
    private Thread receiveThread;
    private Thread sendThread;
    private InetAddress remoteAddress;

    public TcpChannel(int portNumber) {
        pending = new LinkedList();
        this.port = portNumber;
    }

    // Connect to a server by address
    public final void connect(InetAddress address) throws ConnectionException {
        try {
            Socket s = new Socket();
            // Disables Nagle batching so small messages go out at once.
            s.setTcpNoDelay(true);
            // Gives up after 8000 ms; any IOException becomes a ConnectionException carrying its
            // message.
            s.connect(new InetSocketAddress(address, port), 8000);
            this.attach(s);
        } catch (IOException e) {
            throw new ConnectionException(e.getMessage());
        }
    }

    /**
     * The socket is closed first so the blocked read fails and both loops, which test isClosed(),
     * end. Queued data is dropped.
     */
    public final void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }

        if (sendThread != null) {
            sendThread.interrupt();
        }

        if (receiveThread != null) {
            receiveThread.interrupt();
        }

        synchronized (pending) {
            pending.clear();
        }
    }

    @Override
    public final void transmit(byte[] data) {
    }

    @Override
    public final void write(byte[] data) {
        if (data != null) {
            synchronized (pending) {
                pending.add(data);
                // Wakes the sender from its sleep so queued data goes out now rather than after up
                // to 8 s.
                if (sendThread != null && !sendThread.isInterrupted()) {
                    sendThread.interrupt();
                }

            }
        }
    }

    // Return remote address (null if not connected)
    public final InetAddress getRemoteAddress() {
        return socket == null ? null : socket.getInetAddress();
    }

    private void attach(Socket s) throws IOException {
        this.socket = s;
        s.setReceiveBufferSize(100);
        this.remoteAddress = s.getInetAddress();
        this.input = s.getInputStream();
        this.output = s.getOutputStream();
        // Threads start only after socket and streams are set, because their loops use them at
        // once.
        this.receiveThread = new Thread(new TcpReceiver(this, (byte) 0), "ReceiveThread");
        this.sendThread = new Thread(new TcpSender(this, (byte) 0), "SendThread");
        this.receiveThread.start();
        this.sendThread.start();
    }
}
