package lorviDex.transport2;

import lorviDex.io2.ConnectionException;
import lorviDex.io2.PacketListener;
import lorviDex.io2.UdpChannel;
import lorviDex.sendqueue.SendQueue;

import java.net.InetAddress;

/**
 * Abstract base class for a device connection.
 * <p>
 * Owns the channel and a send queue that repeatedly sends a fixed payload.
 * </p>
 */
public abstract class Connection extends ListenerSupport implements PacketListener {

    /**
     * The array is stored without copying, so later changes to the caller's array affect what is
     * enqueued.
     */
    private final byte[] payload;
    protected UdpChannel connection;
    protected SendQueue poller;

    /**
     * Creates a connection on the given channel and starts the send queue.
     *
     * @param channel Channel to send and receive on
     * @param payload Payload sent after the channel is opened
     */
    public Connection(UdpChannel channel, byte[] payload)
    {
        this.connection = channel;
        // Set in the constructor so this object already receives packets when start() or connect()
        // opens the channel.
        connection.setListener(this);
        this.payload = payload;

        // Send queue with a 2000 ms interval
        poller = new SendQueue(connection, 2000);
        // The queue runs from construction on, but the payload is only enqueued after a successful
        // open.
        poller.start();
    }

    // ======================= Lifecycle =======================

    /**
     * Opens the channel in datagram mode, then sends the payload.
     */
    @Override
    public final void start()
    {
        // The mode is set before opening, and stays changed even if the open fails.
        poller.datagramMode = true;
        try {
            connection.open();
        }
        catch (ConnectionException e) {
            // On open failure nothing is enqueued and listeners get no error callback.
            return;
        }
        sendPayload();
    }

    /**
     * Connects to a specific device at the given address, then sends the payload.
     *
     * @param address Device IP address
     */
    @Override
    public final void connect(InetAddress address)
    {
        poller.datagramMode = false;
        try {
            // The remote address must be set before open() for the channel to target it.
            connection.setRemoteAddress(address);
            connection.open();
        }
        catch (ConnectionException e) {
            return;
        }
        sendPayload();
    }

    /**
     * Closes the channel.
     */
    @Override
    public final void disconnect()
    {
        connection.close();
    }

    /**
     * Stops the send queue.
     */
    @Override
    public final void pausePolling()
    {
        // Both pausePolling and stopPolling only stop the queue; the channel stays open until
        // disconnect().
        poller.stop();
    }

    private void sendPayload()
    {
        poller.enqueue(payload);
    }

    /**
     * Stops the send queue.
     */
    @Override
    public final void stopPolling()
    {
        poller.stop();
    }

    /**
     * Does nothing by default; subclasses may override.
     */
    @Override
    public void onClosed()
    {
    }
}
