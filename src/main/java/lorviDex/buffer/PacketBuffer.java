package lorviDex.buffer;

/**
 * Byte buffer of the GLD packet frames. Words are big-endian: an "int" field is one 16-bit word,
 * a value is one 32-bit word. Writes grow the buffer, so the given size is only a first capacity.
 * Reads and writes keep separate positions; skip and discard drop bytes from the front.
 */
public final class PacketBuffer {

	private byte[] data;
	private int readPosition;
	private int writePosition;

	public PacketBuffer(int capacity) {
		data = new byte[capacity];
	}

	/**
	 * Wraps the bytes for reading, without copying them.
	 */
	public PacketBuffer(byte[] bytes) {
		data = bytes;
		writePosition = bytes.length;
	}

	public final int size() {
		return data.length;
	}

	public final int position() {
		return writePosition;
	}

	public final byte readByte() {
		return data[readPosition++];
	}

	public final byte[] readBytes(int count) {
		final byte[] bytes = new byte[count];
		System.arraycopy(data, readPosition, bytes, 0, count);
		readPosition += count;
		return bytes;
	}

	/**
	 * One unsigned 16-bit word.
	 */
	public final int readInt() {
		final int v = readInt(data, readPosition);
		readPosition += 2;
		return v;
	}

	/**
	 * One signed 32-bit word.
	 */
	public final int readValue() {
		final int v = ((data[readPosition] & 0xFF) << 24) | ((data[readPosition + 1] & 0xFF) << 16)
				| ((data[readPosition + 2] & 0xFF) << 8) | (data[readPosition + 3] & 0xFF);
		readPosition += 4;
		return v;
	}

	public final void writeByte(byte v) {
		ensureRoom(1);
		data[writePosition++] = v;
	}

	public final void writeBytes(byte[] bytes) {
		write(bytes, 0, bytes.length);
	}

	public final void write(byte[] bytes, int offset, int count) {
		ensureRoom(count);
		System.arraycopy(bytes, offset, data, writePosition, count);
		writePosition += count;
	}

	/**
	 * Writes the low 16 bits as one word.
	 */
	public final void writeInt(int v) {
		writeShort(v);
	}

	public final void writeShort(int v) {
		ensureRoom(2);
		putShort(data, writePosition, v);
		writePosition += 2;
	}

	/**
	 * Drops the first count bytes, which must have been read; both positions move back by count.
	 */
	public final void skip(int count) {
		count = Math.min(count, writePosition);
		System.arraycopy(data, count, data, 0, writePosition - count);
		writePosition -= count;
		readPosition = Math.max(0, readPosition - count);
	}

	/**
	 * Makes room for count more bytes: the bytes already read are dropped first, and the buffer
	 * grows by what is still missing.
	 */
	public final void discard(int count) {
		skip(readPosition);
		ensureRoom(count);
	}

	/**
	 * A copy of the bytes written so far.
	 */
	public final byte[] toByteArray() {
		final byte[] bytes = new byte[writePosition];
		System.arraycopy(data, 0, bytes, 0, writePosition);
		return bytes;
	}

	private void ensureRoom(int count) {
		if (writePosition + count <= data.length) return;
		final byte[] grown = new byte[Math.max(data.length * 2, writePosition + count)];
		System.arraycopy(data, 0, grown, 0, writePosition);
		data = grown;
	}

	/**
	 * The signed 16-bit word at offset.
	 */
	public static int readShort(byte[] bytes, int offset) {
		return (short) readInt(bytes, offset);
	}

	/**
	 * The unsigned 16-bit word at offset.
	 */
	public static int readInt(byte[] bytes, int offset) {
		return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
	}

	public static void putShort(byte[] bytes, int offset, int v) {
		bytes[offset] = (byte) (v >> 8);
		bytes[offset + 1] = (byte) v;
	}

	public static void writeShort(byte[] bytes, int offset, int v) {
		putShort(bytes, offset, v);
	}
}
