/*
 * Builds the twelve hall reverb slots through one ParamBuilder, ending each chain with build(); an
 * entry's array index is its slot, and any slot left unassigned would stay null. Decay is the only
 * marked entry. Level, Lo Cut and Hi Cut come from the ParamBuilder presets, while every other
 * slot calls addRange directly.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class HallReverb extends BaseEffect {

  public HallReverb() {
    super("Hall Reverb");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[12];
    // Same arguments that ParamBuilder.delayMs passes, written out under a shorter name.
    options[0] = b.addRange("Pre Del", 0, 200, 2, false, " ms", 0, 0).build();
    options[1] = b.addRange("Decay", 0.2F, 5, 50, true, " s", 2, 0).markChecked().build();
    options[2] = b.addRange("Size", 2, 100, 2, false, "", 0, 0).build();
    options[3] = b.addRange("Damping", 1, 20, 24, true, " Hz", 2, 0).build();
    options[4] = b.addRange("Diff", 1, 30, 1, false, "", 0, 0).build();
    options[5] = b.level().build();
    options[6] = b.loCut().build();
    options[7] = b.hiCut().build();
    options[8] = b.addRange("Bass Multi", 0.5F, 2, 50, true, "", 2, 0).build();
    options[9] = b.addRange("Spread", 0, 50, 1, false, "", 0, 0).build();
    options[10] = b.addRange("Shape", 0, 250, 5, false, "", 0, 0).build();
    options[11] = b.addRange("Mod Speed", 0, 100, 5, false, "", 0, 0).build();
  }
}
