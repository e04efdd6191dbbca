/*
 * Per-side delay time control on a logarithmic curve between 5 and 1360, shown as a whole number
 * followed by " ms"; the side string only feeds the name.
 */
package lorviDex.effects;

import lorviDex.curve.LogRangeCurve;
import lorviDex.curve.TimeCurve;
import lorviDex.text.TimeFormat;

public final class DelayTimeParam extends LogRangeCurve
{
  // ---------------------------------------------------------------------------------------------------------------

  private final String side;

  // ---------------------------------------------------------------------------------------------------------------

  public DelayTimeParam(String side)
  {
    // The value bounds and their log indices come from the same two numbers, so changing one end
    // of the range means changing it in both places.
    super(5.0, 1360.0, TimeCurve.toLogIndex(5.0), TimeCurve.toLogIndex(1360.0));
    // The step is assigned after super returns, so this is the value that ends up in step.
    this.step = 0.00073800737f;

    this.side = side;
  }

  // ---------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    // Yields "Time L" or "Time R" for the two controls that TwoTapDelay builds.
    return "Time " + side;
  }

  // ---------------------------------------------------------------------------------------------------------------

  @Override
  public final String formatWithUnit(float value)
  {
    return formatValue(value) + " ms";
  }

  @Override
  public final String formatValue(float normalized)
  {
    return TimeFormat.formatFixed(this.toValue(normalized), 0, false);
  }

  // ---------------------------------------------------------------------------------------------------------------

}
