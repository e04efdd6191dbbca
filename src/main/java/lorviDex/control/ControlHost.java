/*
 * A value control that also lets ControlListener objects subscribe and unsubscribe.
 */
package lorviDex.control;

public interface ControlHost extends ValueControl {

    void addListener(ControlListener listener);
    void removeListener(ControlListener listener);
}
