/*
 * Integer observable tied to one DevsonObject key, loaded with 0 as default; sets from any origin
 * but itself are stored back with setInt.
 */
package lorviDex.prefs;

import lorviDex.devson.DevsonObject;

public final class ExtIntegerPreferenceBinding extends ExtPreferenceBinding
{
  public ExtIntegerPreferenceBinding(String key, DevsonObject registry)
  {
    super(0, key, registry);

    Integer v = registry.getTyped(key, 0, Integer.class);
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
    // The value must be an Integer; a Long or Float fails the cast.
    applyValue((Integer) newValue, source);
  }
}
