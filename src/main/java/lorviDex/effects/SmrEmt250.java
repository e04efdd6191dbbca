/*
 * SMR EMT 250 definition plus the shared fillSlots that the Classic, Hall and Room variants call
 * with their own six-slot arrays.
 */
package lorviDex.effects;

import lorviDex.options2.Option;
import lorviDex.options2.OptionBuilder;

public final class SmrEmt250 extends EffectBase
{
  public SmrEmt250()
  {
    super("SMR EMT 250");

    OptionBuilder pb;

    pb = new OptionBuilder();
    {
      this.options = new Option[6];
      fillSlots(this.options, pb);
    }
  }

  public static void fillSlots(Option[] options, OptionBuilder pb)
  {
    int i;

    i = 0;
    {
      // Slots are filled in order 0 to 5 by the running index, so an array shorter than six throws
      // ArrayIndexOutOfBoundsException.
      options[i++] = pb.setControl(new LfCutParam()).build();
      options[i++] = pb.setControl(new HfCutParam()).build();
      options[i++] = pb.setControl(new PredelayParam()).build();
      options[i++] = pb.setControl(new DecayParam()).build();
      options[i++] = pb.setControl(new HfDecayParam()).build();
      options[i++] = pb.setControl(new HfSlopeParam()).build();
    }
  }

}
