/*
 * Immutable pair of a received text and the address it came from.
 */
package lorviDex.connection;

import java.net.InetAddress;

public final class ReceivedMessage {
    public final String text;

    public final InetAddress address;

    public ReceivedMessage(String text, InetAddress address) {
        this.text = text;
        this.address = address;
    }
}
