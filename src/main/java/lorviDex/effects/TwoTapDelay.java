/*
 * 2Tap Delay definition that fills all ten option slots inline in its constructor, with no static
 * fillSlots for reuse.
 */
package lorviDex.effects;

import lorviDex.options2.Option;
import lorviDex.paramdef.ParamBuilder;

public final class TwoTapDelay extends EffectBase
{
  public TwoTapDelay()
  {
    super("2Tap Delay");

    this.options = new Option[10];
    
    ParamBuilder pb;

    pb = new ParamBuilder();
    {
      this.options[0] = pb.setControl(new HpfParam()).build();
      this.options[1] = pb.setControl(new LpfParam()).build();
      this.options[2] = pb.setControl(new FbFreqParam()).build();
      this.options[3] = pb.setControl(new FbSlopeParam()).build();
      this.options[4] = pb.addOnOff("Scatter").build();
      this.options[6] = pb.addOnOff("Link Tap").build();
      // Slots are addressed by explicit index, so the assignment order here does not decide
      // placement; only the two time controls pass through markChecked.
      this.options[5] = pb.setControl(new DelayTimeParam("L")).markChecked().build(); 
      this.options[7] = pb.setControl(new DelayTimeParam("R")).markChecked().build();
      this.options[8] = pb.setControl(new FeedbackParam()).build();
      this.options[9] = pb.setControl(new WidthParam()).build();
    }
  }
}
