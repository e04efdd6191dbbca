/*
 * Decay control that keeps TimeCurve's default construction and behaviour and overrides only its
 * display name; the SMR reverb layout places it in slot 3.
 */
package lorviDex.effects;

import lorviDex.curve.TimeCurve;

public final class DecayParam extends TimeCurve
{
  // ---------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "Decay";
  }

  // ---------------------------------------------------------------------------------------------------------------

}
