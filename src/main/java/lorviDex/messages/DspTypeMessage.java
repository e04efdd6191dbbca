/*
 * A header that writes the inherited header fields and then one type byte of -9; swapDsp attaches
 * it to DspSettings.
 */
package lorviDex.messages;

public final class DspTypeMessage extends lorviDex.message.CMNetHeader {
    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeByte((byte) -9);
        return buffer;
    }

    @Override
    public final int getLength() {
        return 9;
    }

    @Override
    public final String toString() {
        return "Type: DSP";
    }
}
