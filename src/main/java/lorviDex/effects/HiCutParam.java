/*
 * HiCut control for GatedVerb's last slot: a FrequencyParam curve bounded by 400 and 20000, the
 * same bounds as LpfParam, that only adds its display name.
 */
package lorviDex.effects;

import lorviDex.curve.FrequencyParam;

public final class HiCutParam extends FrequencyParam
{
  // ------------------------------------------------------------------------------------------------------------------

  public HiCutParam()
  {
    super(400.0f, 20000.0f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "HiCut";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
