package lorviDex.effects;

import lorviDex.curves.FrequencyCurve;

/**
 * Not final, because HfDecayParam extends it to reuse the 2000 to 20000 arguments.
 */
public class HfCutParam extends FrequencyCurve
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
