/*
 * Request with code 27 whose data length is two bytes more than its parent's. serialize forces
 * subType to 100 before delegating, and deserialize reads and drops the two trailing bytes.
 */
package lorviDex.usbfile;

import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.message.SubTypedMessage;

public final class StFileListReq extends SubTypedMessage {
	
	@Override
	public final byte getCode() {
		return 27;
	}
	
	@Override
	public final int getLength() {
		return 38;
	}
	
	@Override
	public final int getDataLength() {
		return super.getDataLength() + 2;
	}
	
	@Override
	public final void deserialize(LittleEndianBuffer buff) {
		super.deserialize(buff);
		buff.readByte();
		buff.readByte();
	}

	@Override
	public final LittleEndianBuffer serialize() {
		subType = 100;
		LittleEndianBuffer buff = super.serialize();

		return buff;
	}
	
	@Override
	public final String toString() {
		return "UsbStFileListReq";
	}
	
}
