/*
 * Manual speed control for FlangeEffect slot 12 whose normalized scale is flipped relative to the
 * base curve before any conversion.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;
import lorviDex.text.TimeFormat;

final class ManualSpeedParam extends IntRangeCurve
{
  ManualSpeedParam()
  {
    super(0, 1, 0, 256, 0.01f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  // The scale runs inverted: 0 maps to the top of the range.
  @Override
  public final float toValue(float normalized)
  {
    // For example, normalized 0.25 is converted by the base as 0.75, and toNormalized subtracts
    // from 1 again so the two methods stay inverse to each other.
    return super.toValue(1.0f - normalized);
  }

  @Override
  public final float toNormalized(float value)
  {
    return 1.0f - super.toNormalized(value);
  }

  @Override
  public final String formatValue(float normalized)
  {
    // Applies the same flip as toValue and prints the result with two decimals.
    return TimeFormat.formatFixed(super.toValue(1.0f - normalized), 2, false);
  }

  @Override
  public final String getName()
  {
    return "Manual speed";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
