package lorviDex.timing;

import lorviDex.io2.Channel;
import java.util.concurrent.TimeUnit;

/**
 * Sends the buffer to the sink on every tick and calls flush() once no
 * activity was recorded within the timeout.
 */
public abstract class ThrottledFlusher implements Ticker {
  protected final Channel sink;
  protected final WatchdogTimer timeout = new WatchdogTimer(0, 1000);
  public long lastActivity = 0;
  private final long intervalNanos;
  private int skipCount = 0;
  protected byte[] buffer;


  public ThrottledFlusher(Channel sink, int timeoutSeconds) {
    this.sink = sink;
    intervalNanos = TimeUnit.SECONDS.toNanos(timeoutSeconds);
  };


  /**
   * The buffer goes out before the check, so the first five skipped ticks still transmit.
   */
  @Override
  public final void tick() {
    sink.transmit(buffer);

    // the activity check starts after the first five ticks
    if (skipCount < 5) {
      skipCount ++;
      return;
    }

    long now = System.nanoTime();
    // lastActivity must be a System.nanoTime() reading; comparing the difference keeps this right
    // even if nanoTime wraps.
    if (now - lastActivity > intervalNanos) {
      flush();
    }

  }

  protected abstract void flush();
}
