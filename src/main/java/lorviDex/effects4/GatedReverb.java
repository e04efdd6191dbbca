/*
 * Declares the ten parameters of a gated reverb in a fixed order, using the builder's shared
 * helpers for pre-delay, level and low cut alongside explicit ranges.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class GatedReverb extends BaseEffect {

    public GatedReverb() {
        super("Gated Reverb");
        preset2();
    }

    private void preset2() {
        ParamBuilder pb = new ParamBuilder();
        options = new Option[10];
        options[0] = pb.delayMs("Pre Delay").build();
        // Decay is the only parameter here built with markChecked().
        options[1] = pb.addRange("Decay", 140, 1000, 17, false, " ms", 0, 0f).markChecked().build();
        options[2] = pb.addRange("Attack", 0, 30, 1, false, "", 0, 0f).build();
        options[3] = pb.addRange("Density", 1, 50, 1, false, "", 0, 0f).build();
        options[4] = pb.addRange("Spread", 0, 100, 2, false, "", 0, 0f).build();
        options[5] = pb.level().build();
        options[6] = pb.loCut().build();
        // Hi Shv Fr runs 200 to 20000 Hz, with true as the fifth argument, the same setting the
        // other frequency ranges use.
        options[7] = pb.addRange("Hi Shv Fr", 200, 20000, 50, true, " Hz", 0, 0f).build();
        options[8] = pb.addRange("Hi Shv Gn", -30, 0, 0.5f, false, " dB", 1, 0f).build();
        options[9] = pb.addRange("Diffuse", 1, 30, 1, false, "", 0, 0f).build();
    }
}
