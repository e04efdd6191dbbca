/*
 * Base of every packet: a header plus hooks. By default deserialize reads nothing and serialize
 * writes only the header.
 */
package lorviDex.message;

import lorviDex.buffer.LittleEndianBuffer;

public abstract class Packet {

    public CMNetHeader header;

    public void deserialize(LittleEndianBuffer buffer) {
    }

    public LittleEndianBuffer serialize() {
        return header.serialize();
    }

    public abstract void accept(MessageFactory factory);
}
