/*
 * Holds a list of channel preset entries, read and written as a 2-byte lead-in followed by 20-byte
 * records.
 */
package lorviDex.messages;

import java.util.ArrayList;
import java.util.List;

public final class ChannelPresetsReply extends lorviDex.message.Message {
    public final List presets = new ArrayList();

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        // Skips the 2-byte lead-in, which the header length also counts.
        buffer.skip(2);
        // Each entry: 2-byte id, type byte, 17-byte name.
        int count = (((lorviDex.message.SysHeader) header).length - 2) / 20;
        // Example: a header length of 62 gives (62 - 2) / 20 = 3 entries, and any leftover bytes
        // are left unread.
        for (int i = 0; i < count; i++) {
            lorviDex.presets.PresetEntry entry = new lorviDex.presets.PresetEntry();
            entry.id = buffer.readShort();
            // Masking with 255 keeps the type in 0..255 instead of a negative byte value.
            entry.type = buffer.readByte() & 255;
            entry.name = lorviDex.text.StringUtils.nullTerminatedString(buffer.readBytes(17));
            presets.add(entry);
        }
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        // The lead-in is always written as the short value 1.
        buffer.writeShort(1);
        for (lorviDex.presets.PresetEntry entry : (List<lorviDex.presets.PresetEntry>) presets) {
            buffer.writeShort(entry.id);
            buffer.writeByte((byte) entry.type);
            byte[] bytes = entry.name.getBytes();
            // Pads each name out to 17 bytes so each record stays 20 bytes, as getDataLength
            // assumes.
            int padding = 17 - bytes.length;
            buffer.writeBytes(bytes);
            buffer.writePadding(padding);
        }
        return buffer;
    }

    @Override
    public final int getDataLength() {
        // For 3 presets: 3 * 20 + 2 = 62.
        return (presets.size() * 20) + 2;
    }

    @Override
    public final String toString() {
        return "Ch Presets (" + presets.size() + ")";
    }

    @Override
    public final int getLength() {
        return 40;
    }

    @Override
    public final byte getType() {
        return 27;
    }
}
