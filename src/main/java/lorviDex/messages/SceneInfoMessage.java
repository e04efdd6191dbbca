package lorviDex.messages;

import java.util.ArrayList;
import java.util.List;

/**
 * User preset names (type 24), laid out like the preset replies: a 2-byte prefix, then 20-byte
 * records of a 2-byte index, a type byte and a 17-byte name.
 */
public final class SceneInfoMessage extends lorviDex.message.Message {
    public final List items = new ArrayList();

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        buffer.skip(2);
        int count = (((lorviDex.message.SysHeader) header).length - 2) / 20;
        for (int i = 0; i < count; i++) {
            lorviDex.entries.UserPresetEntry entry = new lorviDex.entries.UserPresetEntry();
            entry.index = buffer.readShort();
            buffer.readByte();
            entry.name = lorviDex.text.StringUtils.nullTerminatedString(buffer.readBytes(17));
            items.add(entry);
        }
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeShort(1);
        for (lorviDex.entries.UserPresetEntry entry : (List<lorviDex.entries.UserPresetEntry>) items) {
            buffer.writeShort(entry.index);
            buffer.writeByte((byte) 0);
            buffer.writeBytesAdvance(java.util.Arrays.copyOf(entry.name.getBytes(), 17), 17);
        }
        return buffer;
    }

    @Override
    public final String toString() {
        return "User presets (" + items.size() + ")";
    }

    @Override
    public final int getLength() {
        return 13;
    }

    @Override
    public final byte getType() {
        return 24;
    }

    @Override
    public final int getDataLength() {
        return (items.size() * 20) + 2;
    }
}
