/*
 * Base for observables stored under one ConfigMap key; it only keeps the registry and key, leaving
 * reading and writing to subclasses.
 */
package lorviDex.prefs;

import lorviDex.config.ConfigMap;
import lorviDex.observable.ObservableValue;

public abstract class PreferenceBinding extends ObservableValue
{
  protected final ConfigMap registry;
  protected final String key;

  protected PreferenceBinding(Object defaultValue, String key,
                              ConfigMap registry)
  {
    super(defaultValue);

    this.registry = registry;
    this.key = key;
  }
}
