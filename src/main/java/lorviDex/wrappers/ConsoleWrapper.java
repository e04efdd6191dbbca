/*
 * Forwards the Device interface to a NamedProfile and, at construction, registers itself as the
 * profile's next device. Each Device method shown here returns the profile's result unchanged.
 * Subclasses supply the meter model and the action registry, and createLoader builds a MixerPanel
 * for a root.
 */
package lorviDex.wrappers;

import lorviDex.actions.ActionRegistry;
import lorviDex.control.ControlContext;
import lorviDex.devson.DevsonObject;
import lorviDex.engine.GameEngine;
import lorviDex.firmware.Device;
import lorviDex.firmware.FirmwareNotSupported;
import lorviDex.firmware.FirmwareUpdateRequired;
import lorviDex.firmware.GenericFirmwareError;
import lorviDex.firmware.NamedProfile;
import lorviDex.descriptor.Labeled;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer10.MixerPanel;
import lorviDex.copy2.MixerModel;
import lorviDex.text.NamedValue;
import lorviDex.module.NetworkEntry;
import lorviDex.transport2.ListenerSupport;
import lorviDex.ui.GameRoot;

public abstract class ConsoleWrapper implements Device {
  public final NamedProfile backend;

  protected ConsoleWrapper(NamedProfile profile) {
    backend = profile;
    // This runs before any subclass constructor body, so the profile receives this wrapper while
    // subclass fields are still unset.
    profile.setNext(this);
  }

  @Override public final int getVersionCode() {
    return backend.getVersionCode();
  }

  @Override public final String getName() {
    return backend.name;
  }

  @Override public final ChannelRegistry getDescriptor() {
    return backend.getDescriptor();
  }

  @Override public final ListenerSupport resolveHandle(DevsonObject handle) {
    return backend.resolveHandle(handle);
  }

  @Override public final MixerBase open(NetworkEntry item, ListenerSupport log,
      boolean keepAlive)
      throws FirmwareNotSupported, FirmwareUpdateRequired, GenericFirmwareError {
    // Firmware exceptions thrown by the profile's open pass through to the caller unchanged.
    return backend.open(item, log, keepAlive);
  }

  @Override public final MixerBase openByName(String name, ListenerSupport log,
      boolean keepAlive) {
    return backend.openByName(name, log, keepAlive);
  }

  @Override public final String[] getAliases() {
    return backend.getAliases();
  }

  @Override public final NamedValue[] getChannels() {
    return backend.getChannels();
  }

  @Override public final Labeled getConfig() {
    return backend.getConfig();
  }

  public static MixerPanel createLoader(GameRoot root) {
    return new MixerPanel(root);
  }

  /**
   * Each subclass builds the meter model for the given engine.
   */
  public abstract MixerModel createMeter(GameEngine engine);

  /**
   * Session's getDisplayFormat comes from this method, called with the session itself as the
   * context.
   */
  public abstract ActionRegistry createFactory(ControlContext ctx);
}
