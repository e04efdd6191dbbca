package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

/**
 * Single-channel effect with eight options.
 */
public final class EdisonEx1 extends BaseEffect {

    public EdisonEx1() {
        super("Edison EX1");
        preset1();
    }

    private void preset1(){
        ParamBuilder pb = new ParamBuilder();
        options = new Option[8];
        options[0] = pb.toggle("Active", Choices.onOff).build();
        // In and out modes share the same two entries in the same order. Keep them aligned so one
        // position means the same mode in both.
        options[1] = pb.choiceList("In Mode", new String[]{"Stereo", "M/S"}).build();
        options[2] = pb.choiceList("Out Mode", new String[]{"Stereo", "M/S"}).build();
        options[3] = pb.range("St. Spread", -50, 50, 2, false, "", 0, 0f).build();
        options[4] = pb.range("LMF Sprd", -50, 50, 2, false, "", 0, 0f).build();
        options[5] = pb.range("Balance", -50, 50, 2, false, "", 0, 0f).build();
        options[6] = pb.range("Center Dist", -50, 50, 2, false, "", 0, 0f).build();
        options[7] = pb.range("Out Gain", -12, 12, 0.5f, false, " dB", 1, 0f).build();
    }
}
