/*
 * LF Cut control for the first slot of the SMR reverbs: a FrequencyParam curve bounded by 20 and
 * 400, the narrowest frequency range here, that adds only its name.
 */
package lorviDex.effects;

import lorviDex.curve.FrequencyParam;

public final class LfCutParam extends FrequencyParam
{
  // ---------------------------------------------------------------------------------------------------------------

  public LfCutParam()
  {
    super(20.0f, 400.0f);
  }

  // ---------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "LF Cut";
  }

  // ---------------------------------------------------------------------------------------------------------------

}
