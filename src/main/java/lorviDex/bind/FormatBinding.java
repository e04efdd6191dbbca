/*
 * Produces a string by passing the current values of its sources, in order, as arguments to a
 * format pattern, and recomputes it whenever any source changes. configure must run before
 * listeners are added, since adding listeners and recomputing both walk the sources array.
 * configure also computes the first value at once. Sources are observed only while this binding
 * has listeners.
 */
package lorviDex.bind;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

public final class FormatBinding extends ObservableValue implements ValueListener
{
  private String format;
  private Value[] sources;

  public FormatBinding()
  {
    super("");
  }

  public final FormatBinding configure(String format, Value... sources)
  {
    this.format = format;
    this.sources = sources;
    dataChanged(null, null, null);

    return this;
  }

  private void detachSources()
  {
    for (Value src : sources)
    {
      src.removeListener(this);
    }
  }

  @Override
  public final void addListener(ValueListener listener)
  {
    // Sources are only observed while this binding has listeners of its own.
    if (listeners.size() == 0)
    {
      for (Value src : sources)
      {
        src.addListener(this);
      }
    }

    super.addListener(listener);
  }

  @Override
  public final void removeListener(ValueListener listener)
  {
    super.removeListener(listener);
    if (listeners.size() == 0)
    {
      detachSources();
    }
  }

  @Override
  public final void clearListeners()
  {
    super.clearListeners();
    detachSources();
  }

  @Override
  public final void dataChanged(Object value, Object source, Object detail)
  {
    Object[] loadItems = new Object[sources.length];
    for (int i = 0; i < loadItems.length; i++)
    {
      loadItems[i] = sources[i].getValue();
    }
    // E.g. "%s = %d" with sources holding "Gain" and 3 gives "Gain = 3".
    setValue(String.format(format, loadItems), source);
  }
}
