package lorviDex.messages;

/**
 * Scene preset (type 18), kept as its payload bytes.
 */
public final class ScenePresetMessage extends lorviDex.message.Message {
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
        return "Scene preset: " + lorviDex.text.StringUtils.toHexSpaced(payload, payload.length);
    }

    @Override
    public final int getLength() {
        return 21;
    }

    @Override
    public final byte getType() {
        return 18;
    }

    @Override
    public final int getDataLength() {
        return payload.length;
    }
}
