package lorviDex.messages;

/**
 * USB info (type 2), kept as its payload bytes.
 */
public final class UsbInfoMessage extends lorviDex.message.Message {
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
        return "USB info: " + lorviDex.text.StringUtils.toHexSpaced(payload, payload.length);
    }

    @Override
    public final int getLength() {
        return 19;
    }

    @Override
    public final byte getType() {
        return 2;
    }

    @Override
    public final int getDataLength() {
        return payload.length;
    }
}
