package lorviDex.io2;

/**
 * Set the listener before opening, since receive threads call it without a null check when data
 * arrives.
 */
public abstract class Channel implements DataSink {
    protected PacketListener listener;

    // Register the callback that receives inbound data
    public final void setListener(PacketListener l) {
        listener = l;
    }

    // Send data to the channel's default destination
    public abstract void transmit(byte[] data);
}
