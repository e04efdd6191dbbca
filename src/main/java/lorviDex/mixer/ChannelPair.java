/*
 * Holds a first and a second value marked as parameters; the no-argument constructor leaves both
 * null, and getOptional returns null unless a subclass overrides it.
 */
package lorviDex.mixer;

import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public class ChannelPair
{
  @Parameter
  protected Value first, second;

  public ChannelPair() {}

  public ChannelPair(Value first, Value second)
  {
    this.first = first;
    this.second = second;
  }

  public final Value getSecond()
  {
    return second;
  }

  public final Value getFirst()
  {
    return first;
  }

  public Value getOptional()
  {
    return null;
  }
}
