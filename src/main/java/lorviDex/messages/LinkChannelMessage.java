/*
 * Describes a link between two channels: two channel bytes, a linked flag, 3 unused bytes and a
 * 4-byte value, 10 bytes in all.
 */
package lorviDex.messages;

public final class LinkChannelMessage extends lorviDex.message.Message {
    public byte channelA;
    public byte channelB;
    public boolean linked;
    public int value = -7199;

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        channelA = buffer.readByte();
        channelB = buffer.readByte();
        linked = buffer.readBoolean();
        // Skipping 3 bytes keeps value lined up with the 3 padding bytes that serialize writes.
        buffer.skip(3);
        value = (int) buffer.readInt();
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeByte(channelA);
        buffer.writeByte(channelB);
        buffer.writeByte((byte) (linked ? 1 : 0));
        buffer.writePadding(3);
        buffer.writeInt(value);
        return buffer;
    }

    @Override
    public final String toString() {
        // The value field is left out of the text.
        return "Link Channel " + ((int) channelA) + " / " + ((int) channelB) + " -> " + linked;
    }

    @Override
    public final int getLength() {
        // 45 is the factory code that builds this class; getType 9 is the type mapped to it.
        return 45;
    }

    @Override
    public final byte getType() {
        return 9;
    }

    @Override
    public final int getDataLength() {
        return 10;
    }
}
