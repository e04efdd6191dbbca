/*
 * Builds five compressor slots: an on/off switch from Choices.onOff, two 0 to 100 ranges, a
 * Comp/Limit choice and an output gain.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class LeisureComp extends BaseEffect {

  public LeisureComp() {
    super("Leisure Comp");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[5];
    options[0] = b.addChoice("Active", Choices.onOff).build();
    options[1] = b.addRange("Gain", 0, 100, 2, false, "", 0, 0).build();
    options[2] = b.addRange("Peak", 0, 100, 2, false, "", 0, 0).build();
    options[3] = b.addChoice("Mode", new String[]{"Comp", "Limit"}).build();
    // ParamBuilder.gainDb isn't used here because this range runs from -18 to +6 dB and its last
    // argument is 0 rather than 0.5.
    options[4] = b.addRange("Out Gain", -18, 6, 0.5F, false, " dB", 1, 0).build();
  }
}
