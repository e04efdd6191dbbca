/*
 * A Packet with method 6 whose ten-byte payload holds four two-byte values and two flag bytes,
 * rebuilt on every encode.
 */
package lorviDex.packet;

import lorviDex.buffer.PacketBuffer;

public final class SettingsPacket extends Packet {
    public int startValue, endValue, stepValue, holdValue;
    public boolean enabled, reverse;

    @Override
    public PacketBuffer encode() {
        method = 6;
        payload = new byte[10];
        PacketBuffer.putShort(payload, 0, startValue);
        PacketBuffer.putShort(payload, 2, endValue);
        PacketBuffer.putShort(payload, 4, stepValue);
        PacketBuffer.putShort(payload, 6, holdValue);

        payload[8] = enabled ? (byte)0x01 : (byte)0x00;
        // reverse is written as 0xFF rather than 1, unlike enabled.
        payload[9] = reverse ? (byte)0xFF : (byte)0x00;

        return super.encode();
    }
}
