/*
 * Byte output stream that starts on a fixed five-byte array and, when reset after growth, drops
 * the larger array and goes back to it.
 */
package lorviDex.buffer2;

import java.io.ByteArrayOutputStream;

public final class ReusableBuffer extends ByteArrayOutputStream {
	private final byte[] buffer = new byte[5];

	public ReusableBuffer() {
		super(5);
		this.buf = this.buffer;
	}

	@Override
	public final synchronized void reset() {
		super.reset();
		if (this.buf.length > this.buffer.length) {
			this.buf = this.buffer;
		}
	}
}
