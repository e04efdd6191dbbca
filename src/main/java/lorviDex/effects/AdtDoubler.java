/*
 * Defines the ADT Doubler effect as a nine-slot option array that the static fillSlots populates
 * from one reusable ParamBuilder.
 */
package lorviDex.effects;

import lorviDex.curves.DepthCurve;
import lorviDex.options2.Option;
import lorviDex.paramdef.ParamBuilder;

public final class AdtDoubler extends EffectBase
{
  public AdtDoubler()
  {
    super("ADT Doubler");
    options = new Option[9];
    fillSlots(options);
  }

  public static void fillSlots(Option[] options)
  {
    ParamBuilder pb;

    pb = new ParamBuilder();
    {
      // Only slots 3 to 8 are filled, so slots 0 to 2 stay null and code reading options must skip
      // null entries.
      options[3] = pb.setControl(new ThicknessParam()).build();

      options[4] = pb.addOnOff("Wide").build();

      options[5] = pb.setControl(new DelaySeparationParam()).build();

      options[6] = pb.addOnOff("Double/Quad").build();

      options[7] = pb.setControl(new SpeedParam()).build();
      options[8] = pb.setControl(new DepthCurve()).build();
    }
  }
}
