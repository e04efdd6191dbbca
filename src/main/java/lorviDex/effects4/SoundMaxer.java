/*
 * Builds two identical four-slot groups, A at indexes 0 to 3 and B at 4 to 7. Each group holds an
 * on/off switch, two 0 to 10 ranges and a gain.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class SoundMaxer extends BaseEffect {

  public SoundMaxer() {
    super("Sound Maxer");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[8];
    options[0] = b.addChoice("A: Active", Choices.onOff).build();
    options[1] = b.addRange("A: Lo Contour", 0, 10, 0.1F, false, "", 1, 0).build();
    options[2] = b.addRange("A: Process", 0, 10, 0.1F, false, "", 1, 0).build();
    // The limits and suffix match ParamBuilder.gainDb, but the last argument is 0 rather than 0.5,
    // so the preset can't be used.
    options[3] = b.addRange("A: Gain", -12, 12, 0.5F, false, " dB", 1, 0).build();

    options[4] = b.addChoice("B: Active", Choices.onOff).build();
    options[5] = b.addRange("B: Lo Contour", 0, 10, 0.1F, false, "", 1, 0).build();
    options[6] = b.addRange("B: Process", 0, 10, 0.1F, false, "", 1, 0).build();
    options[7] = b.addRange("B: Gain", -12, 12, 0.5F, false, " dB", 1, 0).build();
  }
}
