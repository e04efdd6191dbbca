package lorviDex.messages;

/**
 * A Sys message that keeps its body as payload bytes.
 * Subclasses give the factory key, the type and the name shown in toString.
 */
public abstract class PayloadMessage extends lorviDex.message.Message {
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

    protected abstract String describe();

    @Override
    public final String toString() {
        return describe() + ": " + lorviDex.text.StringUtils.toHexSpaced(payload, payload.length);
    }

    @Override
    public final int getDataLength() {
        return payload.length;
    }
}
