/*
 * Predelay control, stepping by 1, that all four SMR reverbs share through slot 2 of
 * SmrEmt250.fillSlots; GatedVerb uses its own GatedPredelayParam with different bounds.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

/**
 * Ranges from 0 to 170.
 */
public final class PredelayParam extends IntRangeCurve
{
  // ---------------------------------------------------------------------------------------------------------------

  public PredelayParam()
  {
    super(0, 170, 1.0f);
  }

  // ---------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "Predelay";
  }

  // ---------------------------------------------------------------------------------------------------------------

}
