/*
 * Integer observable tied to one ConfigMap key, loaded with 0 as default; sets whose origin is not
 * itself are written back with setInt, so the constructor's own load is not.
 */
package lorviDex.prefs;

import lorviDex.config.ConfigMap;

public final class IntegerPreferenceBinding extends PreferenceBinding
{
  public IntegerPreferenceBinding(String key, ConfigMap registry)
  {
    super(0, key, registry);

    int v = registry.getInt(key, 0);
    applyValue(v, this);
  }

  private void applyValue(Integer newValue, Object source)
  {
    super.setValue(newValue, source);
    if (source != this)
    {
      registry.setInt(key, newValue);
    }
  }

  @Override
  public final void setValue(Object newValue, Object source)
  {
    applyValue((Integer) newValue, source);
  }
}
