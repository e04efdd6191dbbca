package lorviDex.buffer;

import lorviDex.text.ByteBuf;

public final class LittleEndianBuffer extends ByteBuf{
	
	public LittleEndianBuffer(byte[] bytes){
		super(bytes);
	}
	
	public LittleEndianBuffer(int length){
		super(length);
	}
	
	public final boolean readBoolean(){ return readByte() != 0; }
	
	
	/**
	 * Unsigned 16-bit read, low byte first. The bytes 0x34 0x12 give 0x1234.
	 */
	public final int readShort(){
		final int v = readShortAt(buffer, readIndex);
		readIndex += 2;
		return v;
	}
	
	/**
	 * Two little-endian 16-bit halves, with the second shifted up by 16, combined into one int.
	 */
	public final long readInt(){
		int v = readShortAt(buffer, readIndex) | (readShortAt(buffer, readIndex + 2) << 16);
		readIndex += 4;
		return v;
	}
	
	public final void writeInt(int v){
		writeShortAt(buffer, writeIndex, v);
		writeShortAt(buffer, writeIndex + 2, v >> 16);
		writeIndex += 4;
	}
	
	public final void writeShort(int v){
		writeShortAt(buffer, writeIndex, v);
		writeIndex += 2;
	}
	
	private static int readShortAt(byte[] buffer, int position){
		return (buffer[position] & 0xFF) | ((buffer[position + 1] & 0xFF) << 8);
	}
	
	/**
	 * Only the low 16 bits of value are stored. Higher bits are dropped.
	 */
	private static void writeShortAt(byte[] buffer, int position, int value){
		buffer[position] = (byte) value;
		buffer[position + 1] = (byte) (value >> 8);
	}
	
}
