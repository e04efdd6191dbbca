/*
 * Four-byte status message of type 10. The bytes are read and written in the order mt, st, stRec,
 * global, which differs from the order of the field declarations and of toString. Each value is
 * held as one byte.
 */
package lorviDex.usbfile;

import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.message.Message;

public final class UsbStatus extends Message {
	
	@Override
	public final byte getType() {
		return 10;
	}
	
	@Override
	public final int getLength() {
		return 32;
	}
	
	@Override
	public final int getDataLength() {
		return 4;
	}
	
	public byte global;
	
	public byte stRec;
	
	public byte st;
	
	public byte mt;

	/**
	 * All four values start at 0, so a newly built status writes four zero bytes after the
	 * parent's data.
	 */
	public UsbStatus() {
		super();
		global = 0;
		stRec = 0;
		st = 0;
		mt = 0;
	}
	
	@Override
	public final void deserialize(LittleEndianBuffer buff) {
		super.deserialize(buff);

		mt = (byte) buff.readByte();
		st = (byte) buff.readByte();
		stRec = (byte) buff.readByte();
		global = (byte) buff.readByte();
	}
	
	@Override
	public final LittleEndianBuffer serialize() {
		LittleEndianBuffer buff = super.serialize();
		buff.writeByte(mt);
		buff.writeByte(st);
		buff.writeByte(stRec);
		buff.writeByte(global);
		
		return buff;
	}

	@Override
	public final String toString() {
		return "USB status Global: " + global + ", St: " + st + ", StRec: "
		+ stRec + ", Mt: " + mt;
	}
	
}
