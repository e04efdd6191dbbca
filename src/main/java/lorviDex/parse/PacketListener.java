/*
 * Callback pair for parsed frames, with one method for each frame kind.
 */
package lorviDex.parse;

import lorviDex.packet.Packet;
import lorviDex.packet.RawPacket;

/**
 * Called for each parsed frame; the parser reuses the passed instances.
 */
public interface PacketListener {
    void onPacket(Packet pack);

    void onRawPacket(RawPacket raw);
}
