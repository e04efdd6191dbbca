/*
 * Symph Chorus definition with four slots, where only 2 and 3 get controls, frequency and depth,
 * while 0 and 1 stay null.
 */
package lorviDex.effects;

import lorviDex.options2.Option;
import lorviDex.paramdef.ParamBuilder;

public final class SymphChorus extends EffectBase
{
  public SymphChorus()
  {
    super("Symph Chorus");
    options = new Option[4];
    fillSlots(options);
  }

  public static void fillSlots(Option[] options)
  {
    ParamBuilder pb;

    pb = new ParamBuilder();
    {
      options[2] = pb.setControl(new SymphFrequencyParam()).build();
      options[3] = pb.setControl(new SymphDepthParam()).build();
    }
  }
}
