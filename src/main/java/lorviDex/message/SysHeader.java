/*
 * Four-byte header made of the marker 0x7F, a type byte and a 16-bit little-endian data length;
 * getLength adds those 4 bytes to the data length.
 */
package lorviDex.message;

import lorviDex.buffer.LittleEndianBuffer;

public final class SysHeader extends CMNetHeader {
	
	public byte type;
	public int length;
	
	@Override
	public final LittleEndianBuffer serialize(){
		final LittleEndianBuffer buffer = super.serialize();
		buffer.writeByte((byte) 0x7F);
		buffer.writeByte(type);
		// Only the low 16 bits of length are written.
		buffer.writeShort(length);
		return buffer;
	}
	
	@Override
	public final int getLength(){
		return length + 4;
	}
	
	@Override
	public final String toString(){
		return "Type: Sys";
	}
	
}
