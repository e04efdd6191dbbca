/*
 * Control for GatedVerb slot 6: an IntRangeCurve with bounds 0 and 10 and a 0.1 step, whose
 * display name is the exact string returned below, used as it stands.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

final class GatedDiffusionParam extends IntRangeCurve
{
  // ------------------------------------------------------------------------------------------------------------------

  GatedDiffusionParam()
  {
    super(0, 10, 0.1f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "Diffution";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
