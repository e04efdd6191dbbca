/*
 * Declares twelve parameters for a two-voice pitch shifter. Unlike the other dual effects, the
 * array is not split into equal halves: voice 1 takes slots 0 to 4, a single shared Mix sits at 5,
 * voice 2 takes 6 to 10, and one shared HiCut ends the list at 11.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class DualPitchShifter extends BaseEffect {

    public DualPitchShifter() {
        super("Dual Pitch Shifter");
        preset4();
    }

    private void preset4() {
        ParamBuilder pb = new ParamBuilder();
        options = new Option[12];

        options[0] = pb.addRange("Semi 1", -12, 12, 1, false, "", 0, 0f).build();
        options[1] = pb.addRange("Cents 1", -50, 50, 1, false, "", 0, 0f).build();
        options[2] = pb.addRange("Delay 1", 1, 500, 100, true, " ms", 1, 0f).build();
        options[3] = pb.stepped("Gain 1").build();
        options[4] = pb.addRange("Pan 1", -100, 100, 5, false, " %", 0, 0f).build();

        // Mix sits between the voices, so voice 2 begins at 6 rather than 5.
        options[5] = pb.stepped("Mix").build();

        // Voice 2 fields are voice 1 fields plus 6, e.g. Pan 1 at 4 and Pan 2 at 10.
        options[6] = pb.addRange("Semi 2", -12, 12, 1, false, "", 0, 0f).build();
        options[7] = pb.addRange("Cents 2", -50, 50, 1, false, "", 0, 0f).build();
        options[8] = pb.addRange("Delay 2", 1, 500, 100, true, " ms", 1, 0f).build();
        options[9] = pb.stepped("Gain 2").build();
        options[10] = pb.addRange("Pan 2", -100, 100, 5, false, " %", 0, 0f).build();

        // HiCut is a single parameter for both voices and takes the last slot.
        options[11] = pb.addRange("HiCut", 2,20, 50, true, " kHz", 1, 0f).build();
    }
}
