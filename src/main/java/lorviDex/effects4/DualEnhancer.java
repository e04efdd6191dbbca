/*
 * Declares the parameters of a two-channel enhancer: sixteen slots from one ParamBuilder, eight
 * per channel with identical labels and settings. Nothing in the labels marks the channel, so the
 * slot index alone separates them.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

public final class DualEnhancer extends BaseEffect {
    
    public DualEnhancer() {
        super("Dual Enhancer");
        preset4();
    }

    private void preset4() {
        ParamBuilder pb = new ParamBuilder();
        // Slots 0 to 7 belong to the first channel and 8 to 15 to the second.
        options = new Option[16];
        options[0] = pb.addRange("Out Gain", -12, 12, 0.5f, false, " dB", 1, 0f).build();
        options[1] = pb.stepped("Bass Gain").build();
        options[2] = pb.addRange("Bass Freq", 1, 50, 1, false, "", 0, 0f).build();
        options[3] = pb.stepped("Mid Gain").build();
        options[4] = pb.addRange("Mid Q", 1, 50, 1, false, "", 0, 0f).build();
        options[5] = pb.stepped("Hi Gain").build();
        options[6] = pb.addRange("Hi Freq", 1, 50, 1, false, "", 0, 0f).build();
        options[7] = pb.addChoice("Solo", Choices.onOff).build();


        // The second channel repeats the first block with each index shifted by 8; for example Mid
        // Q moves from 4 to 12. A parameter added to one half must be added to the other, and the
        // array grown by two, to keep that offset.
        options[8] = pb.addRange("Out Gain", -12, 12, 0.5f, false, " dB", 1, 0f).build();
        options[9] = pb.stepped("Bass Gain").build();
        options[10] = pb.addRange("Bass Freq", 1, 50, 1, false, "", 0, 0f).build();
        options[11] = pb.stepped("Mid Gain").build();
        options[12] = pb.addRange("Mid Q", 1, 50, 1, false, "", 0, 0f).build();
        options[13] = pb.stepped("Hi Gain").build();
        options[14] = pb.addRange("Hi Freq", 1, 50, 1, false, "", 0, 0f).build();
        options[15] = pb.addChoice("Solo", Choices.onOff).build();
    }
}
