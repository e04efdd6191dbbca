/*
 * Handles /info exchanges over a DiscoverySocket, whose encoded /info name is passed to the
 * superclass constructor. onReceive ignores a packet unless it parses with a name and values and
 * that name is /info. From such a packet it builds a NetworkEntry out of values 2 and 3 and the
 * sender's address. In datagram mode the entry is only reported. Otherwise a new ConsoleClient on
 * the connection is attached to the entry and openConnection is called.
 */
package lorviDex.console5;

import lorviDex.codec.Codec;
import lorviDex.codec.Item;
import lorviDex.module.NetworkEntry;
import lorviDex.transport2.Connection;

import java.net.InetAddress;

public final class InfoListener extends Connection
{
    private final Codec encoder;
    private final Item packet;
    
    public InfoListener() {
        super(new DiscoverySocket(), Codec.encodeName("/info"));
        this.encoder = new Codec();
        this.packet = new Item();
    }
    
    @Override
    public final void onReceive(final byte[] message, final int len, final InetAddress addr) {
        if (message == null) {
            return;
        }
        this.encoder.parse(message, this.packet);
        if (this.packet.name == null) {
            return;
        }
        if (this.packet.values == null) {
            return;
        }
        if (!"/info".equals(this.packet.name)) {
            return;
        }
        // A reply must carry at least four values; with fewer, this indexing throws.
        final String id = this.packet.values[2].toString();
        final String name = this.packet.values[3].toString();
        final NetworkEntry entry = new NetworkEntry(id, name, addr, null);
        // While searching (datagram mode), the entry is only reported, with no client attached.
        if (this.poller.datagramMode) {
            this.onMessage(entry);
            return;
        }
        // The client shares this listener's connection rather than opening a new channel.
        entry.peer = new ConsoleClient(this.connection);
        this.openConnection(entry);
    }
    
    @Override
    public final void onClosed() {
    }
}
