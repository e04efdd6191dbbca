/*
 * Float observable tied to one DevsonObject key, loaded with 0.0 as default; sets from any origin
 * but itself are stored back with setFloat.
 */
package lorviDex.prefs;

import lorviDex.devson.DevsonObject;

public final class ExtFloatPreferenceBinding extends ExtPreferenceBinding
{
  public ExtFloatPreferenceBinding(String key, DevsonObject registry)
  {
    super(0.0f, key, registry);

    Float v = registry.getTyped(key, 0.0f, Float.class);
    applyValue(v, this);
  }

  private void applyValue(Float newValue, Object source)
  {
    super.setValue(newValue, source);
    if (source != this)
    {
      registry.setFloat(key, newValue);
    }
  }

  @Override
  public final void setValue(Object newValue, Object source)
  {
    // Callers must pass a Float; a boxed Integer would throw ClassCastException.
    applyValue((Float) newValue, source);
  }
}
