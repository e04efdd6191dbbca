/*
 * Base for typed messages behind a SysHeader. Writing first stamps the header with the message's
 * type and data length, and only then lets the header write itself.
 */
package lorviDex.message;

import lorviDex.buffer.LittleEndianBuffer;

public abstract class Message extends Packet{
	
	public abstract int getLength();
	
	protected abstract int getDataLength();
	
	public abstract byte getType();
	
	@Override
	public void deserialize(LittleEndianBuffer buffer) {
		super.deserialize(buffer);
	}
	
	@Override
	public LittleEndianBuffer serialize(){
		return serializeWithHeader();
	}
	
	/**
	 * The header must be a SysHeader, or these casts throw ClassCastException.
	 */
	protected final LittleEndianBuffer serializeWithHeader(){
		((SysHeader) header).length = getDataLength();
		((SysHeader) header).type = getType();
		return super.serialize();
	}
	
	@Override
	public final void accept(MessageFactory factory){
		factory.resolve(this);
	}
	
}
