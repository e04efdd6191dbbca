/*
 * HPF control for TwoTapDelay slot 0: a FrequencyParam curve bounded by 20 and 8000, reaching
 * higher than LoCutParam's 6000, that adds only its display name.
 */
package lorviDex.effects;

import lorviDex.curve.FrequencyParam;

public final class HpfParam extends FrequencyParam
{
  // ---------------------------------------------------------------------------------------------------------------

  public HpfParam()
  {
    super(20.0f, 8000.0f);
  }

  // ---------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "HPF";
  }

  // ---------------------------------------------------------------------------------------------------------------

}
