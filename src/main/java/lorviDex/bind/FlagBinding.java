/*
 * Presents one position of a string-valued source as a Boolean: '+' reads as true, while any other
 * character, a null string or one that is too short reads as false. Setting the Boolean rewrites
 * that character and pushes the string back to the source with this binding as origin.
 * Notifications that carry that origin are ignored. The source is watched only while the binding
 * has listeners of its own.
 */
package lorviDex.bind;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

/**
 * Boolean view of one '+'/'-' position inside a flag string held by another value.
 */
public final class FlagBinding extends ObservableValue implements ValueListener
{
  private final Value source;
  private final int flagIndex;

  public FlagBinding(Value source, int flagIndex)
  {
    super(Boolean.FALSE);

    this.source = source;
    this.flagIndex = flagIndex;
    // Initial read; applyValue then gets this as origin and writes nothing back.
    applyFlags((String) source.getValue(), null);
  }

  private void applyValue(Boolean active, Object from)
  {
    super.setValue(active, from);

    if (from != this)
    {
      // The source must hold a string longer than flagIndex, e.g. index 2 needs at least three
      // characters, or setCharAt throws.
      StringBuilder flags = new StringBuilder((String) source.getValue());
      if (active)
      {
        flags.setCharAt(flagIndex, '+');
      }
      else
      {
        flags.setCharAt(flagIndex, '-');
      }
      source.setValue(flags.toString(), this);
    }
  }

  @Override
  public final void setValue(Object value, Object from)
  {
    applyValue((Boolean) value, from);
  }

  private void applyFlags(String flags, Object from)
  {
    if (from == this) { return; }

    if (flags == null || flagIndex >= flags.length())
    {
      applyValue(Boolean.FALSE, this);
    }
    else
    {
      char signVal = flags.charAt(flagIndex);
      applyValue(signVal == '+', this);
    }
  }

  @Override
  public final void dataChanged(Object value, Object source, Object detail)
  {
    applyFlags((String) value, source);
  }

  @Override
  public final void addListener(ValueListener listener)
  {
    super.addListener(listener);
    // Attaches to the source only on the first listener.
    if (listeners.size() == 1)
    {
      source.addListener(this);
    }
  }

  @Override
  public final void removeListener(ValueListener listener)
  {
    super.removeListener(listener);
    if (listeners.size() == 0)
    {
      source.removeListener(this);
    }
  }

  @Override
  public final void clearListeners()
  {
    super.clearListeners();
    source.removeListener(this);
  }
}
