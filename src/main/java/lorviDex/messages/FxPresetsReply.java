/*
 * Holds effect preset entries, read and written as a 2-byte lead-in followed by 22-byte records.
 */
package lorviDex.messages;

import java.util.ArrayList;
import java.util.List;

public final class FxPresetsReply extends lorviDex.message.Message {
    public final List presets = new ArrayList();

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        // Skips the 2-byte lead-in, which the header length also counts.
        buffer.skip(2);
        // Each entry: 2-byte id, type byte, 17-byte name, 2 bytes of padding.
        int count = (((lorviDex.message.SysHeader) header).length - 2) / 22;
        // Example: a header length of 68 gives (68 - 2) / 22 = 3 entries.
        for (int i = 0; i < count; i++) {
            lorviDex.presets.PresetEntry entry = new lorviDex.presets.PresetEntry();
            entry.id = buffer.readShort();
            // Masking with 255 keeps the type in 0..255.
            entry.type = buffer.readByte() & 255;
            entry.name = lorviDex.text.StringUtils.nullTerminatedString(buffer.readBytes(17));
            // These 2 trailing bytes must be skipped, or every later entry would be read 2 bytes
            // off.
            buffer.skip(2);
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
            // Name padding plus the 2 trailing bytes keeps each record at 22 bytes; a 5-byte name
            // gets 17 - 5 + 2 = 14 bytes of padding.
            int padding = (17 - bytes.length) + 2;
            buffer.writeBytes(bytes);
            buffer.writePadding(padding);
        }
        return buffer;
    }

    @Override
    public final int getDataLength() {
        return (presets.size() * 22) + 2;
    }

    @Override
    public final String toString() {
        return "FX Presets (" + presets.size() + ")";
    }

    @Override
    public final int getLength() {
        // 11 is the factory code that builds this class, and getType 26 is the type mapped to it.
        return 11;
    }

    @Override
    public final byte getType() {
        return 26;
    }
}
