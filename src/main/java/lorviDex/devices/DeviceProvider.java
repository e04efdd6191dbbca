/*
 * Supplies input and output endpoints and opens or closes all of them.
 */
package lorviDex.devices;

import java.util.Collection;

public interface DeviceProvider {
  public Collection getInputs();
  public void openAll();
  public void closeAll();
  public Collection getOutputs();
}
