package lorviDex.session3;

import lorviDex.action.ActionList;
import lorviDex.devices.DeviceManager;

public final class Session extends lorviDex.session2.MixerSession {

  @Override public final ActionList getDisplayFormat() {
    // Actions come from the console wrapper, so layout must be set before this runs.
    return layout.createFactory(this);
  }

  public lorviDex.engine.GameEngine selection;
  public DeviceManager engine;
  public lorviDex.engine.Host store;
  public lorviDex.wrappers.ConsoleWrapper layout;

  public lorviDex.layout2.LayoutStore config;
  public final lorviDex.registry2.KeyedRegistry meters =
      new lorviDex.registry2.KeyedRegistry();
  public final lorviDex.registry2.KeyedRegistry faders =
      new lorviDex.registry2.KeyedRegistry();

  {
    // The custom layouts: saved with the settings, their pages found by id among the controller
    // sources (meters), the store itself under its key in faders.
    config = new lorviDex.layout2.LayoutStore(meters, this);
    handles.register(config);
    faders.register(config);
  }

  @Override public final lorviDex.registry2.KeyedRegistry getSettings() { return meters; }

  /**
   * With USB MIDI on in the settings, the device manager starts before the settings load, so
   * that loading them restores its devices; it is kept over later connects.
   */
  @Override public final void initialize(lorviDex.settings2.Settings newSettings,
      lorviDex.mixer.MixerBase created, lorviDex.selection2.ScopeList scopes)
      throws lorviDex.error.ChannelUnavailableException {
    if (engine == null && newSettings.usbMidi != 0 && lorviDex.registry.AppState.tracker != null) {
      engine = new DeviceManager(lorviDex.registry.AppState.tracker.getSession(), meters, this);
      handles.register(engine);
      engine.openAll();
    }
    super.initialize(newSettings, created, scopes);
  }

  @Override public final void release() {
    super.release();
    // Devices are closed once; clearing the field makes a repeated release skip this block.
    if (engine != null) {
      engine.closeAll();
      engine = null;
    }
  }

  /**
   * Returns null after release.
   */
  @Override public final DeviceManager getHandler() { return engine; }
}
