/*
 * Callbacks for inputs and outputs being added or removed; DeviceManager relays each to its
 * listeners.
 */
package lorviDex.devices;

import lorviDex.midi.ControlSender;
import lorviDex.midi.Forwarder;

public interface DeviceListener {
  public void onInputAdded(Forwarder input);
  public void onOutputAdded(ControlSender output);
  public void onInputRemoved(Forwarder input);
  public void onOutputRemoved(ControlSender output);
}
