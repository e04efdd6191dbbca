/*
 * Builds fifteen slots: a marked Time of 1 to 3000 ms, base gain, base pan and feedback, then the
 * cut presets. Taps A and B follow, each made of factor, gain and pan, and the array ends with
 * three on/off switches.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class ThreeTapDelay extends BaseEffect {

  public ThreeTapDelay() {
    super("3 Tap Delay");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[15];
    options[0] = b.addRange("Time", 1, 3000, 12, false, " ms", 0, 0).markChecked().build();

    options[1] = b.stepped("Gain Base").build();
    options[2] = b.stepped("Pan Base").build();
    options[3] = b.stepped("Feedback").build();

    options[4] = b.loCut().build();
    options[5] = b.hiCut().build();

    // Each tap takes three slots here (factor, gain, pan), so A starts at 6 and B at 9, whereas
    // RhythmDelay's taps take two slots each.
    options[6] = b.addChoice("Factor A", Choices.factors).build();
    options[7] = b.stepped("Gain A").build();
    // balance with 1 gives a -100 to 100 pan, with 1 as the fourth addRange argument.
    options[8] = b.balance("Pan A", 1).build();

    options[9] = b.addChoice("Factor B", Choices.factors).build();
    options[10] = b.stepped("Gain B").build();
    options[11] = b.balance("Pan B", 1).build();

    options[12] = b.addChoice("Cross Feed", Choices.onOff).build();
    options[13] = b.addChoice("Mono", Choices.onOff).build();
    options[14] = b.addChoice("Dry", Choices.onOff).build();
  }
}
