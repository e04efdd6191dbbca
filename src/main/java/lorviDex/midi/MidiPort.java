/*
 * Low-level port that Endpoint activates, sends byte packets to and closes.
 */
package lorviDex.midi;

public interface MidiPort {
  void setActive(boolean b);
  void send(byte[] msg);
  void close();
}
