/*
 * Builds eleven chorus slots with paired left and right depth and delay entries; Speed, 0.05 to 5
 * Hz, is the only marked one.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoChorus extends BaseEffect {

  public StereoChorus() {
    super("Stereo Chorus");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[11];
    options[0] = b.addRange("Speed", 0.05F, 5, 50, true, " Hz", 2, 0).markChecked().build();
    options[1] = b.addPercentage("Depth L", 5).build();
    options[2] = b.addPercentage("Depth R", 5).build();
    // Delay L and Delay R use identical calls over 0.5 to 50 ms.
    options[3] = b.addRange("Delay L", 0.5F, 50, 50, true, " ms", 1, 0).build();
    options[4] = b.addRange("Delay R", 0.5F, 50, 50, true, " ms", 1, 0).build();
    options[5] = b.stepped("Mix").build();
    options[6] = b.loCut().build();
    options[7] = b.hiCut().build();
    options[8] = b.addRange("Phase", 0, 180, 5, false, "", 0, 0).build();
    // Wave and Spread are plain percentages with 5, like the two depth entries.
    options[9] = b.addPercentage("Wave", 5).build();
    options[10] = b.addPercentage("Spread", 5).build();
  }
}
