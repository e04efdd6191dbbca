package lorviDex.io;

/** Reads a byte array linearly with support for reading a fixed length of bytes.<br/><br/> */
public final class ByteArrayReader {
	
	/**
	 * Public so callers can skip or rewind; the read methods only ever move it forward.
	 */
	public int position;
	private final byte[] buffer;
	
	public ByteArrayReader(byte[] buffer) {
		position = 0;
		this.buffer = buffer;
	}
	
	/** Returns the next byte (0 to 255) or -1 once the end of the buffer is reached. */
	public final int readByte() {
		if(position < buffer.length) {
			int b = buffer[position] & 0xFF;
			position++;
			return b;
		}
		
		return -1;
	}
	
	/** Fills the given array completely or returns 0 without reading if not enough bytes are left. */
	public final int readBytes(byte[] out) {
		// The check comes before any copy, so on a short buffer neither out nor position changes.
		if(position + out.length > buffer.length) return 0;
		
		for(int i = 0; i < out.length; i++) {
			out[i] = buffer[position];
			position++;
		}
		return out.length;
	}
}
