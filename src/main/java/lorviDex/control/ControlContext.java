/*
 * Gives controls access to shared services: a mixer source, a binding pair, a value, an action
 * list, a keyed registry and the device manager.
 */
package lorviDex.control;

import lorviDex.devices.DeviceManager;
import lorviDex.layer.BindingPair;
import lorviDex.mixer.MixerBase;
import lorviDex.action.ActionList;
import lorviDex.observable.Value;
import lorviDex.registry2.KeyedRegistry;

public interface ControlContext {

    MixerBase getSource();
    BindingPair getRange();
    Value getParameter();
    ActionList getDisplayFormat();
    KeyedRegistry getSettings();
    DeviceManager getHandler();

}
