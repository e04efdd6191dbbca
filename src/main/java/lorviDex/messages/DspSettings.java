/*
 * Packs four slot bytes, two level bytes and a 2-byte delay after the inherited fields. accept
 * lets a factory attach its DSP header through swapDsp.
 */
package lorviDex.messages;

public final class DspSettings extends lorviDex.message.Packet {
    /**
     * slotA and slotD start at 4, and slotB and slotC at 0, until deserialize overwrites them.
     */
    public byte slotA = 4;
    public byte slotB;
    public byte slotC;
    public byte slotD = 4;
    public int levelA;
    public int levelB;
    public int delay;

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeByte(slotA);
        buffer.writeByte(slotB);
        buffer.writeByte(slotC);
        buffer.writeByte(slotD);
        // Levels are cast to a byte, so only the low 8 bits are written; a level of 300 goes out
        // as 44.
        buffer.writeByte((byte) levelA);
        buffer.writeByte((byte) levelB);
        buffer.writeShort(delay);
        return buffer;
    }

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
        slotA = buffer.readByte();
        slotB = buffer.readByte();
        slotC = buffer.readByte();
        slotD = buffer.readByte();
        // The 255 mask reads levels back as 0..255 rather than -128..127.
        levelA = (int) (buffer.readByte() & 255);
        levelB = (int) (buffer.readByte() & 255);
        delay = (int) buffer.readShort();
    }

    @Override
    public final void accept(lorviDex.message.MessageFactory factory) {
        factory.swapDsp(this);
    }

    @Override
    public final String toString() {
        // The first field shown is the fixed byte -9 that DspTypeMessage writes. It is followed by
        // the slots and levels in hex and the delay in decimal.
        return String.format("DSP %s %s %s %s %s | %s %s %d",
                lorviDex.text.StringUtils.toHex((byte) -9),
                lorviDex.text.StringUtils.toHex(slotA),
                lorviDex.text.StringUtils.toHex(slotB),
                lorviDex.text.StringUtils.toHex(slotC),
                lorviDex.text.StringUtils.toHex(slotD),
                lorviDex.text.StringUtils.toHex((byte) levelA),
                lorviDex.text.StringUtils.toHex((byte) levelB),
                Integer.valueOf(delay));
    }
}
