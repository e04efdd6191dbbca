/*
 * Builds sixteen slots in the same order as RichPlateReverb with the same calls. Only Size (4 to
 * 76), Diffuse (1 to 100 with a " %" suffix) and slot 10, which is Shape in place of Attack,
 * differ.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class RoomReverb extends BaseEffect {

  public RoomReverb() {
    super("Room Reverb");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[16];
    options[0] = b.delayMs("Pre Delay").build();
    options[1] = b.addRange("Decay", 0.3F, 29, 50, true, " s", 2, 0).markChecked().build();
    options[2] = b.addRange("Size", 4, 76, 1, false, "", 0, 0).build();
    options[3] = b.addRange("Damping", 1, 20, 24, true, " kHz", 2, 0).build();
    options[4] = b.addRange("Diffuse", 1, 100, 1, false, " %", 0, 0).build();
    options[5] = b.level().build();
    options[6] = b.loCut().build();
    options[7] = b.hiCut().build();
    options[8] = b.addRange("Bass Multi", 0.25F, 4, 50, true, "", 2, 0).build();
    options[9] = b.addRange("Spread", 0, 50, 1, false, "", 0, 0).build();
    // Shape repeats the HallReverb call: 0 to 250, with 5 as the fourth argument.
    options[10] = b.addRange("Shape", 0, 250, 5, false, "", 0, 0).build();
    options[11] = b.addPercentage("Spin", 5).build();
    options[12] = b.addRange("Echo L", 0, 1200, 5, false, " ms", 0, 0).build();
    options[13] = b.addRange("Echo R", 0, 1200, 5, false, " ms", 0, 0).build();
    options[14] = b.addRange("EchoFeed L", -100, 100, 2, false, " %", 0, 0).build();
    options[15] = b.addRange("EchoFeed R", -100, 100, 2, false, " %", 0, 0).build();
  }
}
