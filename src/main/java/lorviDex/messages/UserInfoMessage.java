package lorviDex.messages;

/**
 * User info (type 19): zero-terminated strings one after the other; stringAt(i) gives the i-th.
 */
public final class UserInfoMessage extends lorviDex.message.Message {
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

    /**
     * The index-th zero-terminated string of the payload, or "" past the last one.
     */
    public final String stringAt(int index) {
        int start = 0;
        for (int i = 0; i < payload.length; i++) {
            if (payload[i] == 0) {
                if (index == 0) {
                    return new String(payload, start, i - start);
                }
                index--;
                start = i + 1;
            }
        }
        return index == 0 ? new String(payload, start, payload.length - start) : "";
    }

    @Override
    public final String toString() {
        return "User info: " + lorviDex.text.StringUtils.toHexSpaced(payload, payload.length);
    }

    @Override
    public final int getLength() {
        return 34;
    }

    @Override
    public final byte getType() {
        return 19;
    }

    @Override
    public final int getDataLength() {
        return payload.length;
    }
}
