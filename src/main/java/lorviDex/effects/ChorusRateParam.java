/*
 * Rate control for the chorus: an IntRangeCurve with bounds 1 and 20 and a 0.1 step that adds
 * nothing beyond its display name.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

final class ChorusRateParam extends IntRangeCurve
{
  ChorusRateParam()
  {
    super(1, 20, 0.1f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "Rate";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
