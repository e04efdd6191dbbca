/*
 * Base for packet headers; serialize allocates a buffer of getLength bytes, which subclasses set
 * to cover the header plus its data.
 */
package lorviDex.message;

import lorviDex.buffer.LittleEndianBuffer;

public abstract class CMNetHeader{
	
	public LittleEndianBuffer serialize(){
		return new LittleEndianBuffer(getLength());
	}
	
	public abstract int getLength();
	
	@Override
	public String toString(){
		return "CMNetHeader";
	}
	
}
