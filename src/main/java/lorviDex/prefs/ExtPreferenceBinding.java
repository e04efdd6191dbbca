package lorviDex.prefs;

import lorviDex.observable.ObservableValue;
import lorviDex.store.TypedStore;

/**
 * Like PreferenceBinding, but backed by a TypedStore and its typed getters.
 */
public abstract class ExtPreferenceBinding extends ObservableValue
{
  protected final TypedStore registry;
  protected final String key;

  protected ExtPreferenceBinding(Object defaultValue, String key,
                                 TypedStore registry)
  {
    super(defaultValue);

    this.registry = registry;
    this.key = key;
  }
}
