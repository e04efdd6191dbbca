/*
 * Builds twelve plate reverb slots; Decay, 0.5 to 10 s, is the only marked entry.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class PlateReverb extends BaseEffect {

  public PlateReverb() {
    super("Plate Reverb");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[12];
    // delayMs gives 0 to 200 ms, the same range that HallReverb writes out for Pre Del.
    options[0] = b.delayMs("Pre Delay").build();
    options[1] = b.addRange("Decay", 0.5F, 10, 50, true, " s", 2, 0).markChecked().build();
    options[2] = b.addRange("Size", 2, 100, 2, false, "", 0, 0).build();
    options[3] = b.addRange("Damp", 1, 20, 24, true, " kHz", 2, 0).build();
    options[4] = b.addRange("Diff", 1, 30, 1, false, "", 0, 0).build();
    options[5] = b.level().build();
    // Slots 6 and 7 pass exactly the arguments that ParamBuilder.loCut and hiCut would, but
    // spelled out through addRange.
    options[6] = b.addRange("Lo Cut", 10, 500, 50, true, " Hz", 0, 0).build();
    options[7] = b.addRange("Hi Cut", 200, 20000, 50, true, " Hz", 0, 0).build();
    options[8] = b.addRange("Bass Multi", 0.5F, 2, 50, true, "", 2, 0).build();
    // X-Over uses the same 10 to 500 Hz limits as Lo Cut, but passes 2 where Lo Cut passes 0.
    options[9] = b.addRange("X-Over", 10, 500, 50, true, " Hz", 2, 0).build();
    options[10] = b.addRange("Mod Dep", 1, 50, 1, false, "", 0, 0).build();
    options[11] = b.addRange("Mod Speed", 1, 100, 5, false, "", 0, 0).build();
  }
}
