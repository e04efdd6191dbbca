/*
 * Flange effect definition with thirteen option slots, where fillSlots fills 0 to 5, 11 and 12 and
 * leaves 6 to 10 null.
 */
package lorviDex.effects;

import lorviDex.options2.Option;
import lorviDex.paramdef.ParamBuilder;

public final class FlangeEffect extends EffectBase
{
  public FlangeEffect()
  {
    super("Flange");
    options = new Option[13];
    fillSlots(options);
  }

  public static void fillSlots(Option[] options)
  {
    ParamBuilder pb;

    pb = new ParamBuilder();
    {
      options[0] = pb.addOptions("Mode", new String[] {"Sine", "M", "W", "Saw", "Manual"}).build();
      options[1] = pb.addOnOff("Stereo split").build();
      options[2] = pb.setControl(new FlangeSpeedParam()).build();
      options[3] = pb.setControl(new FlangeDepthParam()).build();
      options[4] = pb.addOnOff("Stereo spread").build();
      options[5] = pb.setControl(new FlangeRegenParam()).build();
      // Uses addParam with 1 instead of the 0 that addOptions passes, so, going by addParam's
      // documented initial index, this choice starts at "Vintage".
      options[11] = pb.addParam("Emu type", new String[] {"Ambient", "Vintage", "Wild"}, 1).build();
      options[12] = pb.setControl(new ManualSpeedParam()).build();
    }
  }
}
