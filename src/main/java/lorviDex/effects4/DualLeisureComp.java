/*
 * Declares ten parameters for a two-channel compressor, five per channel: an Active switch, two
 * ranges, a Comp/Limit mode choice and an output gain. Labels repeat unprefixed in both halves.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

public final class DualLeisureComp extends BaseEffect {

    public DualLeisureComp() {
        super("Dual Leisure Comp");
        preset4();
    }

    private void preset4(){
        ParamBuilder pb = new ParamBuilder();
        // Ten slots: the first channel uses 0 to 4, the second 5 to 9.
        options = new Option[10];

        options[0] = pb.addChoice("Active", Choices.onOff).build();
        options[1] = pb.addRange("Gain", 0, 100, 2, false, "", 0, 0f).build();
        options[2] = pb.addRange("Peak", 0, 100, 2, false, "", 0, 0f).build();
        options[3] = pb.addChoice("Mode", new String[] { "Comp", "Limit"}).build();
        options[4] = pb.addRange("Out Gain", -18, 6, 0.5f, false, " dB", 1, 0f).build();

        // Each second-channel slot is its first-channel slot plus 5, e.g. Mode at 3 and 8.
        options[5] = pb.addChoice("Active", Choices.onOff).build();
        options[6] = pb.addRange("Gain", 0, 100, 2, false, "", 0, 0f).build();
        options[7] = pb.addRange("Peak", 0, 100, 2, false, "", 0, 0f).build();
        options[8] = pb.addChoice("Mode", new String[] { "Comp", "Limit"}).build();
        options[9] = pb.addRange("Out Gain", -18, 6, 0.5f, false, " dB", 1, 0f).build();
    }
}
