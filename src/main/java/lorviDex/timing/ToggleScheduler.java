/*
 * Runs a background thread that flips a boolean every 600 ms and passes the new value to each
 * registered ToggleListener. The thread starts from the constructor, and once the last listener is
 * removed the loop waits on the listener list until addListener adds one and notifies it.
 * Listeners are called outside the lock on a copied list, so they run on the timer thread and may
 * add or remove listeners during their callback.
 */
package lorviDex.timing;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Timer thread that flips a flag every period and reports it to its listeners.
 */
public final class ToggleScheduler implements Runnable {
  private final List listeners = new ArrayList<>();
  private volatile boolean paused = false;
  public volatile boolean running = false;
  public Thread thread;
  private boolean state = false;
  private final int periodMs;


  /**
   * The period is fixed at 600 ms, and the thread starts here, so no separate start() call is
   * needed before adding listeners.
   */
  private ToggleScheduler(byte dummy) {
    periodMs = 600;
    start();
  }

  public ToggleScheduler() {
    this((byte) 0);
  }


  public final void addListener(ToggleListener listener) {
    synchronized (listeners) {
      listeners.add(listener);
      // Only the first listener needs to wake the thread, because it waits only while the list is
      // empty.
      if (listeners.size() == 1) {
        paused = false;
        listeners.notify();
      }
    }
  }


  public final void removeListener(ToggleListener listener) {
    synchronized (listeners) {
      listeners.remove(listener);
      if (listeners.size() == 0) {
        // The loop sees this flag only after its current sleep, so the state can flip once more
        // before it waits.
        paused = true;
      }
    }
  }

  public final void start() {
    if (running) { return; }

    running = true;
    thread = new Thread(this, "TimerThread");
    thread.start();
  }

  @Override
  public final void run() {
    while (running) {
      try {
        if (paused) {
          synchronized (listeners) {
            // The flag is cleared before the check, so a listener added in the meantime makes the
            // loop skip the wait entirely.
            paused = false;
            while (listeners.isEmpty()) {
              listeners.wait();
            }
          }
        }

        Thread.sleep(periodMs);
        state = !state;
        List<ToggleListener> snapshot;
        synchronized (listeners) {
          snapshot = new ArrayList<ToggleListener>((List<ToggleListener>) listeners);
        }
        for (ToggleListener listener : snapshot) {
          listener.onToggle(state);
        }
      }
      catch (ConcurrentModificationException ignored) {}
      catch (InterruptedException ex) {
        // An interrupt ends the loop and leaves running false, so start() can create a fresh
        // thread afterwards.
        running = false;
      }
    }
    running = false;
  }
}
