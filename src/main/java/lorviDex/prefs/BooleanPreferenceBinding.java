/*
 * Boolean observable tied to one ConfigMap key: it loads the stored value with false as default,
 * and each set whose origin is not itself is written back with setBoolean.
 */
package lorviDex.prefs;

import lorviDex.config.ConfigMap;

public final class BooleanPreferenceBinding extends PreferenceBinding
{
  public BooleanPreferenceBinding(String key, ConfigMap registry)
  {
    super(Boolean.FALSE, key, registry);

    boolean v = registry.getBoolean(key, false);
    applyValue(v, this);
  }

  private void applyValue(Boolean newValue, Object source)
  {
    super.setValue(newValue, source);
    if (source != this)
    {
      registry.setBoolean(key, newValue);
    }
  }

  @Override
  public final void setValue(Object newValue, Object source)
  {
    applyValue((Boolean) newValue, source);
  }
}
