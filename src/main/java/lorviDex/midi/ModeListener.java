/*
 * Device calls onModeChanged on its listeners after binding a new output.
 */
package lorviDex.midi;

public interface ModeListener {
  void onModeChanged();
}
