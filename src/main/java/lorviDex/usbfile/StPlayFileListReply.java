/*
 * Reply of type 33 that lists entries, each a short index plus a 262-byte name, after a 2-byte
 * prefix, so each entry spans 264 bytes. deserialize skips the prefix and computes the count from
 * the header length; serialize writes a prefix of 1, then each FileEntry in order.
 */
package lorviDex.usbfile;

import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.message.Message;
import lorviDex.message.SysHeader;
import lorviDex.text.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StPlayFileListReply extends Message {

	@Override
	public final byte getType() {
		return 33;
	}
	
	@Override
	public final int getLength() {
		return 44;
	}

	// 264 bytes per entry plus the 2-byte prefix
	@Override
	public final int getDataLength() {
		return entries.size()*264 + 2;
	}
	
	public final List entries;

	public StPlayFileListReply() {
		entries = new ArrayList();
	}
	
	@Override
	public final void deserialize(LittleEndianBuffer buff) {
		super.deserialize(buff);
		buff.skip(2);
		
		// The 2-byte prefix falls out of the division: a data length of 2 × 264 + 2 = 530 gives
		// 530 / 264 = 2 entries.
		int count = ((SysHeader) header).length/264;

		for (int i = 0; i < count; i++) {
			int index = buff.readShort();
			String name = StringUtils.nullTerminatedString(buff.readBytes(262));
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

			// The name's default-charset bytes are placed into a fixed 262-byte field.
			buff.writeFixedBytes(entry.name.getBytes(), 262);
		}
		
		return buff;
	}
	
	@Override
	public final String toString() {
		return "UsbStPlayFileListReply: " + entries.size();
	}

}
