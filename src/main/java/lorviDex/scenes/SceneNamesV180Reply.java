/*
 * Reads and writes the older scene names layout of 34-byte entries into the names list, which
 * SceneNamesV190Reply reuses.
 */
package lorviDex.scenes;

import lorviDex.message.SysHeader;
import lorviDex.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SceneNamesV180Reply extends lorviDex.message.Message {
    public List names = new ArrayList();

    @Override
    public void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
        // Each entry: index, flag, 14-byte name, 18 bytes of padding.
        int count = ((SysHeader) header).length / 34;
        // Example: a header length of 68 gives 68 / 34 = 2 entries; unlike the v190 form, there is
        // no lead-in.
        for (int i = 0; i < count; i++) {
            lorviDex.presets.SceneNameEntry entry = new lorviDex.presets.SceneNameEntry();
            entry.index = buffer.readByte();
            entry.selected = buffer.readBoolean();
            entry.name = StringUtils.nullTerminatedString(buffer.readBytes(14));
            names.add(entry);
            buffer.skip(18);
        }
    }

    @Override
    public lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        for (lorviDex.presets.SceneNameEntry entry : (List<lorviDex.presets.SceneNameEntry>) names) {
            buffer.writeByte((byte) entry.index);
            buffer.writeByte((byte) (entry.selected ? 1 : 0));
            // The 32-byte field covers the name and the 18 padding bytes, so each entry takes 1 +
            // 1 + 32 = 34 bytes.
            buffer.writeFixedBytes(entry.name.getBytes(), 32);
        }
        return buffer;
    }

    @Override
    public int getDataLength() {
        // For 2 names: 2 * 34 = 68.
        return names.size() * 34;
    }

    @Override
    public final int getLength() {
        // Being final, this also makes SceneNamesV190Reply report 15, the code both factories use
        // for their scene names reply.
        return 15;
    }

    @Override
    public byte getType() {
        // 12 is the type that SysMessageFactory maps to code 15, which builds this class.
        return 12;
    }

    @Override
    public String toString() {
        return "Scene names reply (v180)";
    }
}
