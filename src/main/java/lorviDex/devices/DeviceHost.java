/*
 * Host contract whose findControllers result DeviceManager keeps as its provider list.
 */
package lorviDex.devices;

import lorviDex.text.NamedValue;

import java.util.List;

public interface DeviceHost {

  public List findControllers(DeviceListener listener);

  public void removeDevice(int i);

  public NamedValue[] getDevices();

}
