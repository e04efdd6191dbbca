/*
 * Describes the Chorus effect as ten option slots that the static fillSlots fills from one
 * reusable ParamBuilder.
 */
package lorviDex.effects;

import lorviDex.options2.Option;
import lorviDex.paramdef.ParamBuilder;

public final class ChorusEffect extends EffectBase
{
  public ChorusEffect()
  {
    super("Chorus");
    options = new Option[10];
    fillSlots(options);
  }

  public static void fillSlots(Option[] options)
  {
    ParamBuilder pb;

    pb = new ParamBuilder();
    {
      // Each addOptions choice starts at its first label, for example "Sine" here and "Mono" in
      // slots 1, 4 and 5.
      options[0] = pb.addOptions("LFO", new String[] {"Sine", "Rect"}).build();
      options[1] = pb.addOptions("", new String[] {"Mono", "LFO split"}).build();
      options[2] = pb.setControl(new ChorusRateParam()).build();
      options[3] = pb.setControl(new ChorusDepthParam()).build();
      options[4] = pb.addOptions("", new String[] {"Mono", "Wide"}).build();
      options[5] = pb.addOptions("", new String[] {"Mono", "Multi voice"}).build();
      // Slots 6 and 7 stay null, and the pan controls sit at 8 and 9.
      options[8] = pb.setControl(new PanSpeedParam()).build();
      options[9] = pb.setControl(new PanDepthParam()).build();
    }
  }
}
