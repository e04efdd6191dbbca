/*
 * Predelay control for GatedVerb slot 0, with bounds 1 and 155 and a step of 1, which differ from
 * the PredelayParam that the SMR reverbs use.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

final class GatedPredelayParam extends IntRangeCurve
{
  // ------------------------------------------------------------------------------------------------------------------

  GatedPredelayParam()
  {
    super(1, 155, 1.0f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "Predelay";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
