/*
 * Tests whether the bit at a given position, counted from the least significant bit, is set.
 */
package lorviDex.text;

public final class BitUtils {

  public static boolean testBit(byte val, int pos) {
    return (((val >> pos) & 0x1) == 1);
  }

  public static boolean testBit(int val, int pos) {
    return (((val >> pos) & 0x1) == 1);
  }
}
