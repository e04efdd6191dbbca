/*
 * Hold control for GatedVerb slot 3: an IntRangeCurve with bounds 0 and 500 and a step of 1 that
 * only overrides its display name.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

final class GatedHoldParam extends IntRangeCurve
{
  // ------------------------------------------------------------------------------------------------------------------

  GatedHoldParam()
  {
    super(0, 500, 1.0f);
  }

  @Override
  public final String getName()
  {
    return "Hold";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
