/*
 * Declares the eight parameters of a single-channel stereo processor: an Active switch, input and
 * output mode choices, four symmetric -50 to 50 ranges, and an output gain.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

public final class EdisonEx1 extends BaseEffect {

    public EdisonEx1() {
        super("Edison EX1");
        preset1();
    }

    private void preset1(){
        ParamBuilder pb = new ParamBuilder();
        options = new Option[8];
        options[0] = pb.addChoice("Active", Choices.onOff).build();
        // In Mode and Out Mode share the same two-entry list, so each can be set independently.
        options[1] = pb.addChoice("In Mode", new String[]{"Stereo", "M/S"}).build();
        options[2] = pb.addChoice("Out Mode", new String[]{"Stereo", "M/S"}).build();
        // Slots 3 to 6 are built with identical arguments and differ only by label.
        options[3] = pb.addRange("St. Spread", -50, 50, 2, false, "", 0, 0f).build();
        options[4] = pb.addRange("LMF Sprd", -50, 50, 2, false, "", 0, 0f).build();
        options[5] = pb.addRange("Balance", -50, 50, 2, false, "", 0, 0f).build();
        options[6] = pb.addRange("Center Dist", -50, 50, 2, false, "", 0, 0f).build();
        options[7] = pb.addRange("Out Gain", -12, 12, 0.5f, false, " dB", 1, 0f).build();
    }
}
