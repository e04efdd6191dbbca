package lorviDex.messages;

/**
 * One fixed-size record of a list (type 23), kept as its bytes. The record size is
 * getDataLength: 40 in this layout; the older layout's SceneNameBlock uses 34.
 */
public class FixedListMessage extends lorviDex.message.Message {
    public byte[] data = new byte[0];

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
        data = buffer.readBytes(getDataLength());
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeBytesAdvance(data, getDataLength());
        return buffer;
    }

    @Override
    public final String toString() {
        return "Fixed list record: " + lorviDex.text.StringUtils.toHexSpaced(data, data.length);
    }

    @Override
    public final int getLength() {
        return 29;
    }

    @Override
    public final byte getType() {
        return 23;
    }

    @Override
    public int getDataLength() {
        return 40;
    }
}
