package lorviDex.messages;

/**
 * Console status (type 7): a status type byte, the index it is for, then the data of that type.
 */
public final class ConsoleStatusMessage extends lorviDex.message.Message {
    public byte type;
    public int index;
    public byte[] payload = new byte[0];

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
        type = buffer.readByte();
        index = buffer.readByte() & 0xFF;
        int length = ((lorviDex.message.SysHeader) header).length - 2;
        payload = length > 0 ? buffer.readBytes(length) : new byte[0];
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeByte(type);
        buffer.writeByte((byte) index);
        buffer.writeBytes(payload);
        return buffer;
    }

    @Override
    public final String toString() {
        return "Console status type " + type + " for " + index + ": " + lorviDex.text.StringUtils.toHexSpaced(payload, payload.length);
    }

    @Override
    public final int getLength() {
        return 9;
    }

    @Override
    public final byte getType() {
        return 7;
    }

    @Override
    public final int getDataLength() {
        return payload.length + 2;
    }
}
