/*
 * Phaser definition with sixteen slots, of which only 1, 2, 7 and 12 to 15 are filled, so the rest
 * stay null.
 */
package lorviDex.effects;

import lorviDex.options2.Option;
import lorviDex.paramdef.ParamBuilder;

public final class PhaserEffect extends EffectBase
{
  public PhaserEffect()
  {
    super("Phaser");
    options = new Option[16];
    fillSlots(options);
  }

  public static void fillSlots(Option[] options)
  {
    ParamBuilder pb;

    pb = new ParamBuilder();
    {
      options[1] = pb.addOptions("", new String[] {"Mono", "Split"}).build();
      options[2] = pb.setControl(new PhaserRateParam()).build();
      options[7] = pb.setControl(new MixResonanceParam()).build();

      // both stage selectors share the same label array
      String[] stages = {"2", "4", "6", "8", "10", "12"};
      // ParamBuilder stores the array itself as the choices, so changing an element would change
      // both selectors; both pass 1 as their initial value rather than 0.
      options[12] = pb.addParam("Resonance stages", stages, 1).build();
      options[13] = pb.addParam("Phasing stages", stages, 1).build();
      options[14] = pb.setControl(new PhaserDepthParam()).build();
      options[15] = pb.setControl(new PhaserOffsetParam()).build();
    }
  }
}
