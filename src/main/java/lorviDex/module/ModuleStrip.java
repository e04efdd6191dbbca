package lorviDex.module;

import lorviDex.firmware.Device;
import lorviDex.devson.DevsonObject;
import lorviDex.version.Version;
import lorviDex.mixer.MixerBase;

/**
 * Each strip owns its own flags object, created once in the constructor; getEngine always returns
 * that instance.
 */
public abstract class ModuleStrip {

  protected final DevsonObject engine;
  private final Device host;

  public ModuleStrip(Device dev) {
    engine = new DevsonObject();
    host = dev;
  }

  public abstract String getName();
  public abstract MixerBase getModel();

  public final DevsonObject getEngine() {
    return engine;
  }

  public abstract Version[] getEffects();

}
