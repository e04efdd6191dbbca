/*
 * Abstract base that fixes bounds 1 and 10 and a 0.1 step, leaving the name to subclasses.
 */
package lorviDex.effects;

import lorviDex.curve.IntRangeCurve;

public abstract class SlopeParam extends IntRangeCurve
{
  public SlopeParam()
  {
    super(1, 10, 0.1f);
  }

}
