/*
 * Builds the two-tap delay's ten options in a fixed order. The order is the two tap times, a
 * Scatter switch, feedback, width, then HpfParam, LpfParam, FbFreqParam and FbSlopeParam, and last
 * a Link Tap switch.
 */
package lorviDex.modfx;

import lorviDex.effects.FbFreqParam;
import lorviDex.effects.FbSlopeParam;
import lorviDex.effects.HpfParam;
import lorviDex.effects.LpfParam;
import lorviDex.options2.Option;
import lorviDex.paramdef.ParamBuilder;

public final class TwoTapDelayEffect extends Effect {
   public TwoTapDelayEffect() {
      super("2Tap Delay");
      this.options = new Option[10];
      // One ParamBuilder serves every entry, and each chain ends in build() before the next
      // begins.
      ParamBuilder pb = new ParamBuilder();
      this.options[0] = pb.setControl(new TimeParam("L")).markChecked().build();
      this.options[1] = pb.setControl(new TimeParam("R")).markChecked().build();
      this.options[2] = pb.addOnOff("Scatter").build();
      // Feedback and width receive this effect as their owner.
      this.options[3] = pb.setControl(new FeedbackParam(this)).build();
      this.options[4] = pb.setControl(new WidthParam(this)).build();
      this.options[5] = pb.setControl(new HpfParam()).build();
      this.options[6] = pb.setControl(new LpfParam()).build();
      this.options[7] = pb.setControl(new FbFreqParam()).build();
      this.options[8] = pb.setControl(new FbSlopeParam()).build();
      this.options[9] = pb.addOnOff("Link Tap").build();
   }
}
