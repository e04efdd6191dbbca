/*
 * A background thread sleeps a second and then asks the subclass's decayChannels to lower held
 * peaks by decay, repeating while running is true. fastFall applies one immediate drop of 50.
 */
package lorviDex.peak;

import lorviDex.observable.PeakFloatValue;
import lorviDex.mixer.MixerBase;

public abstract class PeakHold implements Runnable {

  public int decay;
  private Thread thread;
  public boolean running;

  protected final MixerBase model;

  public PeakHold(MixerBase mdl, int delay) {
    decay = 0;
    running = false;

    model = mdl;
    decay = delay;
  }

  public final void stop() {
    running = false;

    if (thread != null) {
      // Interrupting wakes the sleep early, so the loop can check running without waiting out the
      // second.
      thread.interrupt();
      thread = null;
    }
  }

  public void start() {
    running = true;
    thread = new Thread(this, "PeakHold");
    thread.start();
  }

  public final void fastFall() {
    decayChannels(50);
  }

  @Override
  public void run() {
    while (running) {

      try {
        Thread.sleep(1000);

        decayChannels(decay);

      } catch (InterruptedException e) {

      }
    }

  }

  protected static void decayMeter(PeakFloatValue peak, int sub) {

    if (peak == null) {
      return;
    }

    // lower the held peak, but never below the current value
    float v = peak.maximum - sub;
    // For example, maximum 20, sub 5 and value 18 give max(18, 15) = 18.
    peak.maximum = Math.max(peak.value, v);

  }

  protected abstract void decayChannels(int subtract);

}
