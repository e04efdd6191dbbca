/*
 * Release control for GatedVerb slot 4: an IntRangeCurve with bounds 0 and 500 and a step of 1
 * that only overrides its display name.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

final class GatedReleaseParam extends IntRangeCurve
{
  // ------------------------------------------------------------------------------------------------------------------

  GatedReleaseParam()
  {
    super(0, 500, 1.0f);
  }

  @Override
  public final String getName()
  {
    return "Release";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
