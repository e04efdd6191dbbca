package lorviDex.messages;

/**
 * Effect preset state (type 11): two values, first and second.
 */
public final class FxPresetRequest extends lorviDex.message.Message {
    public int first;
    public int second;

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
        first = buffer.readByte() & 0xFF;
        second = buffer.readByte() & 0xFF;
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeByte((byte) first);
        buffer.writeByte((byte) second);
        return buffer;
    }

    @Override
    public final String toString() {
        return "FX preset " + first + " / " + second;
    }

    @Override
    public final int getLength() {
        return 17;
    }

    @Override
    public final byte getType() {
        return 11;
    }

    @Override
    public final int getDataLength() {
        return 2;
    }
}
