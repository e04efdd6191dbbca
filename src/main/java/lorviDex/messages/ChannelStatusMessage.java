package lorviDex.messages;

/**
 * Channel status dump (type 6); SessionHandler parses the payload section by section.
 */
public final class ChannelStatusMessage extends lorviDex.message.Message {
    public byte[] payload = new byte[0];

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
        int length = ((lorviDex.message.SysHeader) header).length;
        if (length > 0) {
            payload = buffer.readBytes(length);
        }
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeBytes(payload);
        return buffer;
    }

    @Override
    public final String toString() {
        return "Channel status: " + lorviDex.text.StringUtils.toHexSpaced(payload, payload.length);
    }

    @Override
    public final int getLength() {
        return 7;
    }

    @Override
    public final byte getType() {
        return 6;
    }

    @Override
    public final int getDataLength() {
        return payload.length;
    }
}
