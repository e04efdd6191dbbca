/*
 * LPF control for TwoTapDelay slot 1, bounded by 400 and 20000.
 */
package lorviDex.effects;

import lorviDex.curve.FrequencyParam;

public final class LpfParam extends FrequencyParam
{
  public LpfParam()
  {
    super(400.0f, 20000.0f);
  }

  @Override
  public final String getName()
  {
    return "LPF";
  }
}
