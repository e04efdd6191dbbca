/*
 * Single-method callback; WatchdogTimer calls tick() on its callback each interval unless kicked,
 * and ThrottledFlusher implements it.
 */
package lorviDex.timing;

public interface Ticker {
  void tick();
}
