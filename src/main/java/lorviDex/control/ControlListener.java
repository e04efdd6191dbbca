/*
 * Callbacks for value changes, resets and changes of the enabled state.
 */
package lorviDex.control;

public interface ControlListener {

    void onValueChanged();
    void onReset();
    void onEnabledChanged(boolean isEnabled);
}
