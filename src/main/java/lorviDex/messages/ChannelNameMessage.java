/*
 * Carries a channel type, a channel id and a short name, read and written in that order.
 */
package lorviDex.messages;

public final class ChannelNameMessage extends lorviDex.message.Message {
    public int channelId;
    public byte channelType;
    public String name;

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
        channelType = buffer.readByte();
        channelId = buffer.readByte();
        // Reads a fixed 6-byte field and cuts the name at its null terminator.
        name = lorviDex.text.StringUtils.nullTerminatedString(buffer.readBytes(6));
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeByte(channelType);
        buffer.writeByte((byte) channelId);
        byte[] bytes = name.getBytes();
        // Writes at most 6 name bytes, so a longer name is cut to its first 6 bytes.
        buffer.writeBytesCount(bytes, Math.min(6, bytes.length));
        return buffer;
    }

    @Override
    public final String toString() {
        return "Channel name for type/id: " + ((int) channelType) + "/" + channelId + ", value: " + name;
    }

    @Override
    public final int getLength() {
        return 5;
    }

    @Override
    public final byte getType() {
        // 8 is the type that BaseMessageFactory.createSubMessage maps to code 5, the value
        // getLength returns.
        return 8;
    }

    @Override
    public final int getDataLength() {
        return 11;
    }
}
