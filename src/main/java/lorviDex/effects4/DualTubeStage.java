/*
 * Declares twenty parameters for a two-channel tube stage, ten per channel. Each channel lists a
 * drive percentage, two stepped harmonic controls, a level, low and high cut ranges, and two
 * gain-plus-frequency pairs built with the gainDb helper. The second channel repeats the first
 * call for call, so labels alone do not identify the channel.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class DualTubeStage extends BaseEffect {

    public DualTubeStage() {
        super("Dual Tube Stage");
        preset4();
    }


    private void preset4(){
        ParamBuilder pb = new ParamBuilder();

        // Slots 0 to 9 hold the first channel and 10 to 19 the second.
        options = new Option[20];
        options[0] = pb.addPercentage("Drive", 5).build();
        options[1] = pb.stepped("Even Har").build();
        options[2] = pb.stepped("Odd Har").build();
        options[3] = pb.level().build();
        options[4] = pb.addRange("Locut", 20, 200, 50, true, " Hz", 1, 0f).build();
        options[5] = pb.addRange("Hicut", 4, 20, 50, true, " kHz", 1, 0f).build();
        options[6] = pb.gainDb("Lo Gain").build();
        options[7] = pb.addRange("Lo Freq", 50, 400, 50, true, " Hz", 0, 0f).build();
        options[8] = pb.gainDb("Hi Gain").build();
        options[9] = pb.addRange("Hi Freq", 1, 10, 50, true, " kHz", 1, 0f).build();

        // Each second-channel slot is its first-channel slot plus 10, e.g. Lo Freq at 7 and 17.
        // Changing one half without the other breaks that offset.
        options[10] = pb.addPercentage("Drive", 5).build();
        options[11] = pb.stepped("Even Har").build();
        options[12] = pb.stepped("Odd Har").build();
        options[13] = pb.level().build();
        options[14] = pb.addRange("Locut", 20, 200, 50, true, " Hz", 1, 0f).build();
        options[15] = pb.addRange("Hicut", 4, 20, 50, true, " kHz", 1, 0f).build();
        options[16] = pb.gainDb("Lo Gain").build();
        options[17] = pb.addRange("Lo Freq", 50, 400, 50, true, " Hz", 0, 0f).build();
        options[18] = pb.gainDb("Hi Gain").build();
        options[19] = pb.addRange("Hi Freq", 1, 10, 50, true, " kHz", 1, 0f).build();

    }
}
