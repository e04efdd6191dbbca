/*
 * Little-endian reader and writer over the inherited ByteBuf array, with separate read and write
 * indexes. Shorts are unsigned 16-bit values, and ints are built from two 16-bit halves, low half
 * first.
 */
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
	
	
	public final int readShort(){
		final int v = readShortAt(buffer, readIndex);
		readIndex += 2;
		return v;
	}
	
	/**
	 * The two halves combine so bytes 01 00 02 00 give 0x00020001; the int is then widened to
	 * long, keeping its sign.
	 */
	public final long readInt(){
		int v = readShortAt(buffer, readIndex) | (readShortAt(buffer, readIndex + 2) << 16);
		readIndex += 4;
		return v;
	}
	
	/**
	 * Writes the low 16 bits first, then the bits shifted down by 16.
	 */
	public final void writeInt(int v){
		writeShortAt(buffer, writeIndex, v);
		writeShortAt(buffer, writeIndex + 2, v >> 16);
		writeIndex += 4;
	}
	
	public final void writeShort(int v){
		writeShortAt(buffer, writeIndex, v);
		writeIndex += 2;
	}
	
	// The names the message readers and writers call the ByteBuf moves by.
	public final void skip(int count){ advanceRead(count); }
	public final void advance(int count){ advanceRead(count); }
	public final int getPosition(){ return readIndex; }
	public final void setPosition(int position){ readIndex = position; }
	public final void writePadding(int count){ advanceWrite(count); }
	public final byte[] toBytes(){ return buffer; }
	public final byte[] encode(){ return buffer; }
	
	/**
	 * Writes src into a field of length bytes: longer text is cut, and the rest stays zero.
	 */
	public final void writeFixedBytes(byte[] src, int length){
		System.arraycopy(src, 0, buffer, writeIndex, Math.min(src.length, length));
		writeIndex += length;
	}
	
	/**
	 * Returns an unsigned value from 0 to 65535; for example bytes 0x34, 0x12 give 0x1234.
	 */
	private static int readShortAt(byte[] buffer, int position){
		return (buffer[position] & 0xFF) | ((buffer[position + 1] & 0xFF) << 8);
	}
	
	/**
	 * Only the low 16 bits of value are stored, low byte first.
	 */
	private static void writeShortAt(byte[] buffer, int position, int value){
		buffer[position] = (byte) value;
		buffer[position + 1] = (byte) (value >> 8);
	}
	
}
