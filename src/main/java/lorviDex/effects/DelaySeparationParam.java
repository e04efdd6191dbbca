/*
 * Control for slot 5 of the ADT Doubler: an IntRangeCurve with bounds 1 and 20 and a 0.1 step
 * whose display name is the abbreviated "Delay Separ.".
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

final class DelaySeparationParam extends IntRangeCurve
{
  DelaySeparationParam()
  {
    super(1, 20, 0.1f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "Delay Separ.";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
