/*
 * Wraps a byte array with separate read and write positions that advance as bytes are read or
 * written. No method checks one position against the other or against the array end, so callers
 * must track capacity and grow the buffer before writing past it.
 */
package lorviDex.text;

public class ByteBuf {

  protected byte[] buffer;
  protected int readIndex;
  protected int writeIndex;

  public ByteBuf(int size) {
    buffer = new byte[size];
  }

  public ByteBuf(byte[] bytes) {
    wrap(bytes);
  }

  public final void advanceRead(int count) {
    readIndex += count;
  }

  public final void advanceWrite(int count) {
    writeIndex += count;
  }

  public final void setReadIndex(int index) {
    this.readIndex = index;
  }

  public final int readIndex() {
    return readIndex;
  }

  public final int writeIndex() {
    return writeIndex;
  }

  public final int capacity() {
    return buffer.length;
  }

  /**
   * Adds minSize bytes to the current capacity and keeps the contents and positions: capacity 16
   * with grow(8) gives 24.
   */
  public final void grow(int minSize) {
    byte[] newBuffer = new byte[buffer.length + minSize];
    System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
    buffer = newBuffer;
  }

  public final void wrap(byte[] bytes) {
    this.buffer = bytes;
    writeIndex = 0;
    readIndex = 0;
  }

  /**
   * Shifts the array left by count and lowers both positions by count, stopping at zero. The last
   * count slots keep their old bytes.
   */
  public final void discard(int count) {
    System.arraycopy(buffer, count, buffer, 0, buffer.length - count);
    readIndex = Math.max(0, readIndex - count);
    writeIndex = Math.max(0, writeIndex - count);
  }

  public final byte[] buffer() {
    return buffer;
  }

  public final byte readByte() {
    return buffer[readIndex++];
  }

  public final void writeByte(byte value) {
    buffer[writeIndex++] = value;
  }

  public final void writeBytes(byte... array) {
    writeBytesCount(array, array.length);
  }

  public final void writeBytes(byte[] src, int offset, int length) {
    System.arraycopy(src, offset, buffer, writeIndex, length);
    writeIndex += length;
  }

  public final void writeBytesCount(byte[] src, int length) {
    System.arraycopy(src, 0, buffer, writeIndex, length);
    writeIndex += length;
  }

  /**
   * Copies all of src but advances the write position by numBytes, so the two amounts may differ.
   */
  public final void writeBytesAdvance(byte[] src, int numBytes) {
    System.arraycopy(src, 0, buffer, writeIndex, src.length);
    writeIndex += numBytes;
  }

  public final byte[] readBytes(int numBytes) {
    byte[] buffer = new byte[numBytes];
    System.arraycopy(this.buffer, readIndex, buffer, 0, numBytes);
    this.readIndex += numBytes;
    return buffer;
  }

  /**
   * Scans forward from readIndex for the first four bytes of MAGIC. On a mismatch at offset i, it
   * steps back to one past where that attempt started and tries again. On a match, readIndex sits
   * just past the four bytes. It returns false once the restart point is at or past the array end.
   */
  public final boolean matchesMagic(byte... MAGIC) {

    for (int i = 0; i < 4; i++) {
      byte current = this.readByte();
      if (current != MAGIC[i]) {
        readIndex -= i;
        if (readIndex >= this.buffer.length) {
          return false;
        }
        i = -1;
      }
    }

    return true;
  }
}
