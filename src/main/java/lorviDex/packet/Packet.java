/*
 * A framed packet with five integer header fields and a payload; encode writes the frame that
 * PacketParser reads back, and toString gives a readable dump.
 */
package lorviDex.packet;

import lorviDex.buffer.PacketBuffer;
import lorviDex.text.StringUtils;

public class Packet {
    public int connectionId;

    public int destination;

    public int source;

    public int method;
    /**
     * Set from the payload size by encode and by the parser; encode never reads it.
     */
    public int length;

    public byte[] payload;

    public Packet() {}

    public PacketBuffer encode() {
        // A null payload is encoded as an empty one, so length becomes 0.
        if (payload == null) payload = new byte[0];

        length = payload.length;

        // start byte, five header fields, payload, end byte
        PacketBuffer buf = new PacketBuffer(payload.length + 1 + 10);

        // The parser matches this start byte to enter its packet-header state; it reads the end
        // byte below and drops it.
        buf.writeByte((byte) -16);
        buf.writeInt(connectionId);
        buf.writeInt(destination);
        buf.writeInt(source);
        buf.writeInt(method);
        buf.writeInt(payload.length);
        buf.writeBytes(payload);
        buf.writeByte((byte) -9);

        return buf;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ConnectionId"+":"+connectionId);
        sb.append(", Src:");
        sb.append(source);
        sb.append(", Dest:"+destination);
        // Methods from 32768 print minus 32768, so 32770 shows as 2; 16384 to 32767 subtract
        // 16384; lower ones print unchanged.
        if (method >= 32768) {
            sb.append(", PARAMETER_BASE Adjusted mMethod:" + (method - 32768));
        } else if (method >= 16384) {
            sb.append(", NON_PARAMETER_BASE Adjusted mMethod:" + (method - 16384));
        } else {
            sb.append(", Reserved mMethod:" + method);
        }
        sb.append(", Length:"+length);
        sb.append(", Message Buffer: ");
        // An empty payload prints nothing after the label.
        if (payload != null && payload.length > 0) {
            sb.append(StringUtils.toHexSpaced(payload, payload.length));
        } else if (payload == null) {
            sb.append("null");
        }

        return sb.toString();
    }
}
