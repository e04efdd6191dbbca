package lorviDex.prefs;

import lorviDex.observable.ObservableValue;
import lorviDex.devson.DevsonObject;

/**
 * Like PreferenceBinding, but backed by a DevsonObject and its typed getters.
 */
public abstract class ExtPreferenceBinding extends ObservableValue
{
  protected final DevsonObject registry;
  protected final String key;

  protected ExtPreferenceBinding(Object defaultValue, String key,
                                 DevsonObject registry)
  {
    super(defaultValue);

    this.registry = registry;
    this.key = key;
  }
}
