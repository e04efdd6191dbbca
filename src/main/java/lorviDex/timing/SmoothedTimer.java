/*
 * Tracks the time between successive measure() calls as an exponential moving average in
 * milliseconds and reports it to an optional listener.
 */
package lorviDex.timing;

public final class SmoothedTimer {
  private final DoubleListener listener;
  private double lastTime;
  private double smoothed;


  public SmoothedTimer(DoubleListener listener) {
    this.listener = listener;
  }


  public final void measure() {
    double now = System.currentTimeMillis();
    double gap = now - lastTime;
    lastTime = now;
    if (gap > 3000) {
      smoothed = 0;
      return;
    }

    // The first call, whose lastTime is 0, and any call after a gap over 3000 ms reset the average
    // without reporting, so the next call seeds it with the raw gap.
    if (smoothed == 0) {
      smoothed = gap;
    }
    else {
      // Each new gap weighs 25 percent: an average of 100 and a gap of 200 give 125.
      smoothed *= 0.75;
      smoothed += 0.25 * gap;
    }

    if (listener != null) {
      listener.onValue(smoothed);
    }
  }
}
