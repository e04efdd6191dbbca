/*
 * Runs a worker thread that waits initialDelay ms, then calls callback.tick() every interval ms
 * unless kicked was set since the previous check. Setting kicked to true skips one tick, and the
 * worker clears it after each check. stop() ends the worker by interrupting its sleep.
 */
package lorviDex.timing;

public final class WatchdogTimer implements Runnable {
  public boolean running = false;
  public Ticker callback;
  public int initialDelay = 6000;
  public int interval = 5000;
  private Thread worker;
  public boolean kicked = true;


  public WatchdogTimer() {}

  /**
   * One value sets both the first delay and the repeat interval.
   */
  public WatchdogTimer(int delay) {
    initialDelay = delay;
    interval = delay;
  }

  public WatchdogTimer(int initialDelay, int interval) {
    this.initialDelay = initialDelay;
    this.interval = interval;
  }


  /**
   * Ignored while a worker runs; after stop() it creates a new worker thread.
   */
  public final void start() {
    if (running) { return; }
    running = true;
    worker = new Thread(this, "Timeout");
    worker.start();
  }


  public final void stop() {
    running = false;
    if (worker != null) {
      worker.interrupt();
      worker = null;
    }
  }


  @Override
  public final void run() {
    // Cleared so that a kick from before start does not suppress the first tick.
    kicked = false;

    try {
      Thread.sleep(initialDelay);
    }
    catch (InterruptedException ie) {
      // stop() interrupted this worker, so it ends here
      return;
    }

    while (running) {
      try {
        if (running && !kicked) {
          if (callback != null) {
            callback.tick();
          }
        }

        kicked = false;
        Thread.sleep(interval);
      }
      catch (InterruptedException ie) {
        // stop() interrupted this worker, so it ends here
        return;
      }
    }
  }
}
