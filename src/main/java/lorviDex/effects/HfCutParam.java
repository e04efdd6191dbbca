/*
 * HF Cut control on a FrequencyParam curve bounded by 2000 and 20000; the class is not final, and
 * HfDecayParam extends it to reuse the range under another name.
 */
package lorviDex.effects;

import lorviDex.curve.FrequencyParam;

public class HfCutParam extends FrequencyParam
{
  // ---------------------------------------------------------------------------------------------------------------

  public HfCutParam()
  {
    super(2000.0f, 20000.0f);
  }

  @Override
  public String getName()
  {
    return "HF Cut";
  }

  // ---------------------------------------------------------------------------------------------------------------

}
