/*
 * LoCut control for GatedVerb slot 7: a FrequencyParam curve bounded by 20 and 6000 that
 * contributes nothing but its display name.
 */
package lorviDex.effects;

import lorviDex.curve.FrequencyParam;

public final class LoCutParam extends FrequencyParam
{
  public LoCutParam()
  {
    super(20.0f, 6000.0f);
  }

  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "LoCut";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
