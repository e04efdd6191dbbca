/*
 * Reads a byte array one bit at a time, least significant bit of each byte first. bytes must be
 * set before the first read.
 */
package lorviDex.text;

public final class BitReader {

  public byte[] bytes;
  public int bitIndex;
  public int byteIndex;

  public boolean readBit() {
    boolean bit = BitUtils.testBit(bytes[byteIndex], bitIndex);

    bitIndex++;

    if (bitIndex == 8) {
      bitIndex = 0;
      byteIndex++;
    }

    return bit;
  }
}
