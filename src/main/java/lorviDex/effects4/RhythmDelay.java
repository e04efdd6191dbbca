/*
 * Builds fifteen slots: a marked Time of 1 to 3000 ms, base gain and feedback, the cut presets and
 * Spread. Three tap groups A, B and C follow, each a Choices.factors choice plus a gain, and the
 * array ends with three on/off switches.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class RhythmDelay extends BaseEffect {

  public RhythmDelay() {
    super("Rhythm Delay");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[15];
    options[0] = b.addRange("Time", 1, 3000, 1, false, " ms", 0, 0).markChecked().build();
    options[1] = b.addPercentage("Gain Base", 2).build();
    options[2] = b.addPercentage("Feedback", 2).build();
    options[3] = b.loCut().build();
    options[4] = b.hiCut().build();
    options[5] = b.addRange("Spread", 0, 6, 1, false, "", 0, 0).build();

    // Each tap takes two slots, factor then gain, so the tap groups start at indexes 6, 8 and 10.
    options[6] = b.addChoice("Factor A", Choices.factors).build();
    options[7] = b.addPercentage("Gain A", 2).build();

    options[8] = b.addChoice("Factor B", Choices.factors).build();
    options[9] = b.addPercentage("Gain B", 2).build();

    options[10] = b.addChoice("Factor C", Choices.factors).build();
    options[11] = b.addPercentage("Gain C", 2).build();

    options[12] = b.addChoice("CrossFeed", Choices.onOff).build();
    options[13] = b.addChoice("Mono", Choices.onOff).build();
    options[14] = b.addChoice("Dry", Choices.onOff).build();
  }
}
