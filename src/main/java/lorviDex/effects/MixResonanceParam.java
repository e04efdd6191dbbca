/*
 * Mix Resonance control for PhaserEffect slot 7: an IntRangeCurve with bounds 1 and 20 and a 0.1
 * step that only supplies its display name.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

final class MixResonanceParam extends IntRangeCurve
{
  MixResonanceParam()
  {
    super(1, 20, 0.1f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "Mix Resonance";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
