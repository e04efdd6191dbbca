/*
 * A header-less frame of start byte, two-byte length, payload and end byte, used for the hello and
 * keep-alive exchanges.
 */
package lorviDex.packet;

import lorviDex.buffer.PacketBuffer;
import lorviDex.text.StringUtils;

public final class RawPacket {
    public byte[] payload;

    /**
     * Set by the parser; encode takes the length from the payload instead.
     */
    public int length = 0;

    public final PacketBuffer encode() {
        // start byte, length field, payload, end byte
        PacketBuffer buf = new PacketBuffer(payload.length + 2 + 2);

        buf.writeByte((byte) -32);
        buf.writeInt(payload.length);
        buf.writeBytes(payload);
        buf.writeByte((byte) -25);

        return buf;
    }

    @Override
    public final String toString() {
        return StringUtils.toHexSpaced(payload, payload.length);
    }
}
