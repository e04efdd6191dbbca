/*
 * FB Freq control on a FrequencyParam curve bounded by 1000 and 20000, placed in slot 2 of
 * TwoTapDelay; it adds only its display name.
 */
package lorviDex.effects;

import lorviDex.curve.FrequencyParam;

public final class FbFreqParam extends FrequencyParam
{
  public FbFreqParam()
  {
    super(1000.0f, 20000.0f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "FB Freq";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
