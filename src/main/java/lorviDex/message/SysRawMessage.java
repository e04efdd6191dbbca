/*
 * Keeps message data as raw bytes. Reading takes exactly the header's length. Writing sets that
 * length from data, then writes the header followed by the bytes.
 */
package lorviDex.message;

import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.text.StringUtils;

public final class SysRawMessage extends Message {
	
	public byte[] data;
	/**
	 * Nothing in this class assigns this field, so getLength returns -1.
	 */
	private int length = -1;
	
	@Override
	public final void deserialize(LittleEndianBuffer buffer) {
		super.deserialize(buffer);
		
		// A zero length gives an empty array instead of a read.
		if (((SysHeader) header).length > 0) {
			data = buffer.readBytes(((SysHeader) header).length);
		} else{
			data = new byte[0];
		}
	}
	
	@Override
	public final LittleEndianBuffer serialize() {
		((SysHeader) header).length = getDataLength();
		
		// Calls the header directly rather than serializeWithHeader, so header.type keeps the
		// value set when parsing instead of getType's 0.
		final LittleEndianBuffer buffer = ((SysHeader) header).serialize();
		
		if (data != null) {
			buffer.writeBytes(data);
		}
		
		return buffer;
	}
	
	@Override
	public final int getLength() {
		return length;
	}
	
	@Override
	public final byte getType() {
		return 0;
	}
	
	@Override
	protected final int getDataLength() {
		// Null data counts as zero bytes, so the header then carries length 0.
		if (data == null) {
			return 0;
		}
		
		return data.length;
	}
	
	@Override
	public final String toString() {
		return String.format("SYS %s %s {%d} %s", StringUtils.toHex((byte) 127), StringUtils.toHex(((SysHeader) header).type),
				((SysHeader) header).length, StringUtils.toHexSpaced(data, data.length));
	}
}
