/*
 * Gated Verb definition whose nine option slots are all filled in order by a running index,
 * starting with predelay and ending with the two cut filters.
 */
package lorviDex.effects;

import lorviDex.options2.Option;
import lorviDex.paramdef.ParamBuilder;

public final class GatedVerb extends EffectBase
{
  public GatedVerb()
  {
    super("Gated Verb");
    
    options = new Option[9];
    
    fillSlots(options);
  }

  public static void fillSlots(Option[] options)
  {
    ParamBuilder pb;

    pb = new ParamBuilder();
    {
      int i;
      
      i = 0;
      {
        // Each i++ both stores and advances, so inserting a line shifts every later slot, and the
        // array must be at least as long as the number of lines, here nine.
        options[i++] = pb.setControl(new GatedPredelayParam()).build();
        options[i++] = pb.addOptions("Mode", new String[] {"Classic", "Panner", "Power"}).build();
        options[i++] = pb.setControl(new GatedAttackParam()).build();
        options[i++] = pb.setControl(new GatedHoldParam()).build();
        options[i++] = pb.setControl(new GatedReleaseParam()).build();
        options[i++] = pb.addOptions("", new String[] {"Mono", "Stereo", "Wide"}).build();
        options[i++] = pb.setControl(new GatedDiffusionParam()).build();
        options[i++] = pb.setControl(new LoCutParam()).build();
        options[i++] = pb.setControl(new HiCutParam()).build();
      }
    }
  }
}
