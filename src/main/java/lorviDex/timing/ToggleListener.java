/*
 * Receives the flag that ToggleScheduler flips every period, called on its timer thread.
 */
package lorviDex.timing;

public interface ToggleListener {
  void onToggle(boolean value);
}
