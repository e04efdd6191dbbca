/*
 * Callback that receives one double value; SmoothedTimer publishes averages through it.
 */
package lorviDex.timing;

public interface DoubleListener {
  void onValue(double value);
}
