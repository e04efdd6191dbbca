/*
 * Shared state of the encoder and decoder: the output buffer and how many bytes it holds.
 */
package lorviDex.text;

abstract class Coder {

  Coder() {
  }

  public byte[] bytes;

  public int count;
}
