/*
 * Type 3 message that carries 8 bytes of DSP settings. Reading places them at offset 1 of a 9-byte
 * buffer for DspSettings, and writing drops the first byte DspSettings produces.
 */
package lorviDex.message;

import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.messages.DspSettings;

public final class SysDspMessage extends Message{
	
	public final DspSettings dsp;
	
	/**
	 * Takes the factory's current DspSettings and passes the factory to its accept.
	 */
	public SysDspMessage(MessageFactory factory){
		dsp = factory.getDsp();
		dsp.accept(factory);
	}
	
	@Override
	public final void deserialize(LittleEndianBuffer buffer) {
		super.deserialize(buffer);
		
		final byte[] data = buffer.readBytes(8);
		final byte[] copy = new byte[9];
		
		// Index 0 is left zero, so the 8 data bytes sit after the leading byte DspSettings reads.
		System.arraycopy(data, 0, copy, 1, data.length);
		
		dsp.deserialize(new LittleEndianBuffer(copy));
	}
	
	@Override
	public final LittleEndianBuffer serialize() {
		final LittleEndianBuffer buffer = super.serialize();
		final byte[] data = dsp.serialize().buffer();
		
		// Writes data.length - 1 bytes, skipping byte 0, which reverses the shift done in
		// deserialize.
		buffer.writeBytes(data, 1, data.length - 1);
		
		return buffer;
	}
	
	@Override
	public final String toString(){
		return "SysDSP: " + dsp.toString();
	}
	
	@Override
	public final int getLength() {
		return 30;
	}
	
	@Override
	public final byte getType() {
		return 3;
	}
	
	@Override
	protected final int getDataLength() {
		return 8;
	}
	
}
