/*
 * Per-controller settings: an index, minimum 0, maximum, velocity, pressure and expression
 * defaulting to 127, a lookup buffer, and a sink fixed at construction.
 */
package lorviDex.midi;

import lorviDex.buffer2.ReusableBuffer;
import lorviDex.event.EventSink;

public class Controller {

  public int index;
  public int minimum = 0;
  public int maximum = 127;
  public int velocity = 127;
  public int pressure = 127;
  public int expression = 127;

  public final ReusableBuffer lookup = new ReusableBuffer();

  public final EventSink listener;

  public Controller(EventSink listener) {
    this.listener = listener;
  }
}
