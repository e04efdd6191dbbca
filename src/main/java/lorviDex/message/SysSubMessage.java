/*
 * Generic type-4 sub-message: a code byte, a subtype byte, then a payload of header length minus 2
 * bytes.
 */
package lorviDex.message;

import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.text.StringUtils;

public class SysSubMessage extends SubTypedMessage {
	
	public byte[] payload = new byte[0];
	public byte code;
	
	public SysSubMessage(){
		code = -1;
	}
	public SysSubMessage(byte code){
		this.code = code;
	}
	
	@Override
	public final void deserialize(LittleEndianBuffer buffer){
		code = buffer.readByte();
		subType = buffer.readByte();
		// For example, length 5 reads 3 payload bytes. A length of 2 or less leaves payload as it
		// was, which is empty on a new object.
		if (((SysHeader) header).length > 2){
			payload = buffer.readBytes(((SysHeader)header).length - 2);
		}
	}
	
	@Override
	public final LittleEndianBuffer serialize(){
		final LittleEndianBuffer buffer = super.serialize();
		buffer.writeBytes(payload);
		return buffer;
	}
	
	@Override
	protected final int getDataLength(){
		// Adds 2 bytes for code and subtype, so 3 payload bytes give 5.
		return super.getDataLength() + payload.length;
	}
	
	@Override
	public final byte getCode() {
		return code;
	}
	
	@Override
	public int getLength() {
		return -1;
	}
	
	@Override
	public String toString() {
		return "SYS SUB " + ((int) code) + ": " + StringUtils.toHexSpaced(payload, payload.length);
	}
}
