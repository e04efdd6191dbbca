/*
 * Attack control for GatedVerb slot 2: an IntRangeCurve with bounds 0 and 430 and a step of 1 that
 * only overrides its display name.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

final class GatedAttackParam extends IntRangeCurve
{
  // ------------------------------------------------------------------------------------------------------------------

  GatedAttackParam()
  {
    super(0, 430, 1.0f);
  }

  @Override
  public final String getName()
  {
    return "Attack";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
