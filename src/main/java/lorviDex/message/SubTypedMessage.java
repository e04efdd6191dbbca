/*
 * Type 4 messages whose data starts with a code byte and a subtype byte. Serialize appends both
 * after the four header bytes.
 */
package lorviDex.message;

import lorviDex.buffer.LittleEndianBuffer;

public abstract class SubTypedMessage extends Message{
	
	public byte subType;
	
	@Override
	public void deserialize(LittleEndianBuffer buffer) {
		// The code byte is read and dropped here; on write, getCode supplies it.
		buffer.readByte(); // code: skip
		subType = buffer.readByte();
	}
	
	@Override
	public LittleEndianBuffer serialize(){
		final LittleEndianBuffer buffer = super.serialize();
		buffer.writeByte(getCode());
		buffer.writeByte(subType);
		return buffer;
	}
	
	public abstract byte getCode();
	
	@Override
	public final byte getType(){
		return 4;
	}
	
	@Override
	protected int getDataLength(){
		return 2;
	}
	
}
