package lorviDex.curves;

import lorviDex.curve.IntRangeCurve;

/**
 * Modulation depth from 1 to 20 in steps of 0.1, the range the effects' speed and depth controls
 * share.
 */
public class DepthCurve extends IntRangeCurve
{
  public DepthCurve()
  {
    super(1, 20, 0.1f);
  }

  @Override
  public String getName()
  {
    return "Depth";
  }
}
