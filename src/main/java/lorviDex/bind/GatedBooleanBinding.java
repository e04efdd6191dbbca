/*
 * Boolean observable built from a handler, key and converter that skips a set when the new value
 * is the current object.
 */
package lorviDex.bind;

import lorviDex.convert.Converter;
import lorviDex.in.BaseHandler;
import lorviDex.observable.ObservableValue;

public final class GatedBooleanBinding extends ObservableValue
{
  public GatedBooleanBinding(BaseHandler handler,
      String key, Boolean value, Converter convert)
  {
    super(handler, key, value, convert, null);
  }

  @Override
  public final void setValue(Object newVal, Object source)
  {
    Boolean flag = (Boolean) newVal;
    // Identity test; autoboxed Booleans share the TRUE and FALSE instances, so repeats of those
    // are skipped.
    if (value == flag) { return; }
    super.setValue(flag, source);
  }
}
