/*
 * String observable tied to one ConfigMap key; the constructor loads the stored value with this as
 * origin, and only sets from other origins are written back with setString.
 */
package lorviDex.prefs;

import lorviDex.config.ConfigMap;

public final class StringPreferenceBinding extends PreferenceBinding
{
  public StringPreferenceBinding(String key, ConfigMap registry)
  {
    super("", key, registry);

    String v = registry.getString(key, "");
    applyValue(v, this);
  }

  private void applyValue(String newValue, Object source)
  {
    super.setValue(newValue, source);
    if (source != this)
    {
      registry.setString(key, newValue);
    }
  }

  @Override
  public final void setValue(Object newValue, Object source)
  {
    applyValue((String) newValue, source);
  }
}
