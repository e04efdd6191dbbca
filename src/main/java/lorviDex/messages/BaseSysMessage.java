/*
 * A message with no data: both lengths are 0, deserialize only runs the inherited step, and
 * getPayload returns a new two-byte array whose first byte equals getType.
 */
package lorviDex.messages;

public class BaseSysMessage extends lorviDex.message.Message {
    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
    }

    public byte[] getPayload() {
        return new byte[]{37, 41};
    }

    @Override
    public final int getLength() {
        return 0;
    }

    @Override
    public byte getType() {
        return 37;
    }

    @Override
    public final int getDataLength() {
        return 0;
    }
}
