/*
 * Reply that carries file entries, each a short index plus a 14-byte name field, behind a 2-byte
 * prefix. deserialize skips the prefix and derives the entry count from the header length;
 * serialize writes the prefix as 1, then each entry. The raw entries list must hold only FileEntry
 * objects, since serialize casts each element.
 */
package lorviDex.usbfile;

import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.message.Message;
import lorviDex.message.SysHeader;
import lorviDex.text.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MtFileListReply extends Message {

	@Override
	public final byte getType() {
		return 32;
	}

	@Override
	public final int getLength() {
		return 42;
	}

	// 16 bytes per entry plus the 2-byte prefix
	@Override
	public final int getDataLength() {
		return (entries.size() << 4) + 2;
	}
	
	public final List entries;

	public MtFileListReply() {
		entries = new ArrayList();
	}

	@Override
	public final void deserialize(LittleEndianBuffer buff) {
		super.deserialize(buff);
		buff.skip(2);

		// Dividing by 16 drops the prefix: a data length of 3 × 16 + 2 = 50 gives 50 / 16 = 3
		// entries.
		int count = ((SysHeader) header).length/16;

		for (int i = 0; i < count; i++) {
			int index = buff.readShort();
			String name = StringUtils.nullTerminatedString(buff.readBytes(14));
			entries.add(new FileEntry(index, name));
		}
	}

	@Override
	public final LittleEndianBuffer serialize() {
		LittleEndianBuffer buff = super.serialize();
		buff.writeShort(1);
		FileEntry entry;

		for (Iterator it = entries.iterator(); it.hasNext();) {
			entry = (FileEntry) it.next();
			buff.writeShort(entry.index);

			// The name's bytes in the platform default charset are written into a fixed 14-byte
			// field.
			buff.writeFixedBytes(entry.name.getBytes(), 14);
		}
		
		return buff;
	}

	@Override
	public final String toString() {
		return "UsbMtFileListReply: " + entries.size();
	}

}
