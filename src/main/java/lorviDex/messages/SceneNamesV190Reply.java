/*
 * Reads and writes the newer scene names layout: two lead bytes, then 40-byte entries with a
 * 2-byte index, a selected flag, reserved bytes and a 32-byte name field. Both directions replace
 * those of SceneNamesV180Reply but fill the same inherited names list.
 */
package lorviDex.messages;

import lorviDex.scenes.SceneNamesV180Reply;

import java.util.List;

public final class SceneNamesV190Reply extends SceneNamesV180Reply {
    public byte header1;
    public byte header2;

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        // These are the 2 bytes the count below subtracts from the header length.
        header1 = buffer.readByte();
        header2 = buffer.readByte();
        // Each entry: 2-byte index, flag, 5 reserved bytes, 14-byte name, 18 bytes of padding.
        int count = (((lorviDex.message.SysHeader) header).length - 2) / 40;
        // Example: a header length of 82 gives (82 - 2) / 40 = 2 entries.
        for (int i = 0; i < count; i++) {
            lorviDex.presets.SceneNameEntry entry = new lorviDex.presets.SceneNameEntry();
            entry.index = buffer.readShort();
            entry.selected = buffer.readBoolean();
            buffer.skip(5);
            entry.name = lorviDex.text.StringUtils.nullTerminatedString(buffer.readBytes(14));
            names.add(entry);
            buffer.skip(18);
        }
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        // super.serialize is not used, because SceneNamesV180Reply.serialize would append the
        // entries in its own 34-byte layout.
        lorviDex.buffer.LittleEndianBuffer buffer = serializeWithHeader();
        // header1 and header2 are not echoed back; the lead-in is written as the short value 1.
        buffer.writeShort(1);
        for (lorviDex.presets.SceneNameEntry entry : (List<lorviDex.presets.SceneNameEntry>) names) {
            buffer.writeShort(entry.index);
            buffer.writeByte((byte) (entry.selected ? 1 : 0));
            buffer.writePadding(5);
            // The 32-byte field covers the 14-byte name plus the 18 bytes deserialize skips, so
            // each entry is 2 + 1 + 5 + 32 = 40 bytes.
            buffer.writeFixedBytes(entry.name.getBytes(), 32);
        }
        return buffer;
    }

    @Override
    public final int getDataLength() {
        return (names.size() * 40) + 2;
    }

    @Override
    public final byte getType() {
        // 22 is the type BaseMessageFactory maps to code 15, which builds this class; the
        // inherited getLength returns that 15.
        return 22;
    }

    @Override
    public final String toString() {
        return "Scene names reply (v190)";
    }
}
