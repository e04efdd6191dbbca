package lorviDex.listeners;

/**
 * Exposes a 32-bit integer value.
 */
public interface ValueControl {

  /**
   * Returns the value of this control.
   * @return the value of this control
   */
  int getValue();


  /**
   * Sets the listener of this control.
   * @param intValueListener the listener to notify
   */
  void setListener(IntValueListener intValueListener);


  /**
   * Enables or disables the control.
   * @param enabled whether the control should be enabled or not
   */
  void setEnabled(boolean enabled);
}
