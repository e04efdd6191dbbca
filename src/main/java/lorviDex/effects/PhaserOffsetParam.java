/*
 * Offset control for PhaserEffect slot 15, with bounds 3 and 360 and a step of 1; formatValue
 * converts the normalized position with toValue and prints it with no decimals.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;
import lorviDex.text.TimeFormat;

final class PhaserOffsetParam extends IntRangeCurve
{
  PhaserOffsetParam()
  {
    super(3, 360, 1.0f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String formatValue(float normalized)
  {
    float n;

    n = toValue(normalized);

    return TimeFormat.formatFixed(n, 0, false);
  }

  @Override
  public final String getName()
  {
    return "Offset";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
