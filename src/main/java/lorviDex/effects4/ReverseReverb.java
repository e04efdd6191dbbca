/*
 * Builds nine reverse reverb slots; Decay, 140 to 1000 ms, is the only marked entry.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class ReverseReverb extends BaseEffect {

  public ReverseReverb() {
    super("Reverse Reverb");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[9];
    options[0] = b.delayMs("Pre Delay").build();
    options[1] = b.addRange("Decay", 140, 1000, 17, false, " ms", 0, 0).markChecked().build();
    options[2] = b.addRange("Rise", 0, 50, 1, false, "", 0, 0).build();
    options[3] = b.addRange("Diffuse", 1, 30, 1, false, "", 0, 0).build();
    options[4] = b.addRange("Spread", 0, 100, 2, false, "", 0, 0).build();
    options[5] = b.level().build();
    options[6] = b.loCut().build();
    // Slots 7 and 8 share the name Hi Shv. Slot 7 is a frequency from 200 to 20000 Hz and slot 8 a
    // level from -30 to 0 dB, so they are told apart by index.
    options[7] = b.addRange("Hi Shv", 200, 20000, 50, true, " Hz", 0, 0).build();
    options[8] = b.addRange("Hi Shv", -30, 0, 0.5F, false, " dB", 1, 0).build();
  }
}
