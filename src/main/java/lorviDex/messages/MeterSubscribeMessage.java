/*
 * Carries one 2-byte interval after the inherited fields, so getDataLength is 2.
 */
package lorviDex.messages;

public final class MeterSubscribeMessage extends lorviDex.message.Message {
    public int interval;

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
        interval = (int) buffer.readShort();
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeShort(interval);
        return buffer;
    }

    @Override
    public final String toString() {
        return "Meter subscribe at " + interval;
    }

    @Override
    public final int getLength() {
        // Built by factory code 1, which createSubMessage reaches from type 0, the value getType
        // returns.
        return 1;
    }

    @Override
    public final byte getType() {
        return 0;
    }

    @Override
    public final int getDataLength() {
        return 2;
    }
}
