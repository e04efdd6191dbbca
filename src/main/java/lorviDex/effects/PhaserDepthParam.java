/*
 * Depth control for PhaserEffect slot 14, with bounds 0 and 512 and a step of 1; formatValue
 * converts the normalized position with toValue and prints it with no decimals.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;
import lorviDex.text.TimeFormat;

final class PhaserDepthParam extends IntRangeCurve
{
  PhaserDepthParam()
  {
    super(0, 512, 1.0f);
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
    return "Depth";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
