/*
 * Boolean observable tied to one DevsonObject key: it loads the stored value with the given
 * default, and each set whose origin is not itself is written back with setBoolean, so the initial
 * load is not rewritten.
 */
package lorviDex.prefs;

import lorviDex.devson.DevsonObject;

public final class ExtBooleanPreferenceBinding extends ExtPreferenceBinding
{
  public ExtBooleanPreferenceBinding(String key, DevsonObject registry,
                                     boolean defaultValue)
  {
    super(defaultValue, key, registry);

    Boolean v = registry.getTyped(key, defaultValue, Boolean.class);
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
