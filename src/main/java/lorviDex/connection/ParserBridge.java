/*
 * Adapts a channel's receive callback to a PacketParser and installs the given listener on that
 * parser at construction; Connection uses it for UDP traffic.
 */
package lorviDex.connection;

import lorviDex.parse.PacketListener;
import lorviDex.parse.PacketParser;

import java.net.InetAddress;

/**
 * Feeds received data into a parser.
 */
public final class ParserBridge implements lorviDex.io2.PacketListener {
    private final PacketParser packetParser;
    public ParserBridge(PacketParser parser, PacketListener listener) {
        this.packetParser = parser;
        parser.listener = listener;
    }

    @Override
    public final void onReceive(byte[] data, int length, InetAddress address) {
        packetParser.feed(data, 0, length);
    }

    @Override
    public final void onClosed() {}
}
