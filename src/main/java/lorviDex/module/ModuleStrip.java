package lorviDex.module;

import lorviDex.firmware.Device;
import lorviDex.engine.EngineState;
import lorviDex.version.Version;
import lorviDex.mixer.MixerBase;

/**
 * Each strip owns its own EngineState, created once in the constructor; getEngine always returns
 * that instance.
 */
public abstract class ModuleStrip {

  protected final EngineState engine;
  private final Device host;

  public ModuleStrip(Device dev) {
    engine = new EngineState();
    host = dev;
  }

  public abstract String getName();
  public abstract MixerBase getModel();

  public final EngineState getEngine() {
    return engine;
  }

  public abstract Version[] getEffects();

}
