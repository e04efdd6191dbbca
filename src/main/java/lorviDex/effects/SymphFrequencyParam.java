/*
 * Frequency control for SymphChorus slot 2: an IntRangeCurve with bounds 1 and 20 and a 0.1 step
 * that only supplies its display name.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

final class SymphFrequencyParam extends IntRangeCurve
{
  SymphFrequencyParam()
  {
    super(1, 20, 0.1f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "Frequency";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
