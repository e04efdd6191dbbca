/*
 * FB Slope control with bounds 1 and 10 and a step of 1, shown as a plain whole number with no
 * unit.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;
import lorviDex.text.TimeFormat;

public final class FbSlopeParam extends IntRangeCurve
{
  public FbSlopeParam()
  {
    super(1, 10, 1.0f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String formatWithUnit(float value)
  {
    return formatValue(value);
  }

  @Override
  public final String formatValue(float normalized)
  {
    // The normalized position is converted with toValue and printed with zero decimals, and
    // formatWithUnit returns this same text.
    return TimeFormat.formatFixed(toValue(normalized), 0, false);
  }

  @Override
  public final String getName()
  {
    return "FB Slope";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
