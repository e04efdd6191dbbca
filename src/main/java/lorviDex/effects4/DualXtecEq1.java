/*
 * Declares twenty-two parameters for a two-channel equalizer, eleven per channel, labelled with an
 * A or B prefix. Each channel mixes on/off switches, continuous ranges and fixed-label choice
 * lists, and channel B repeats channel A's calls in the same order. The channel-wide switches,
 * Active and Transformer, sit at the start and end of each half.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

public final class DualXtecEq1 extends BaseEffect {


    public DualXtecEq1() {
        super("Dual Xtec EQ1");
        preset4();
    }

    private void preset4() {
        ParamBuilder pb = new ParamBuilder();
        // A occupies slots 0 to 10 and B slots 11 to 21.
        options = new Option[22];
        options[0] = pb.addChoice("A Active", Choices.onOff).build();
        options[1] = pb.addRange("A Gain", -12, 12, 0.5f, false, " dB", 1, 0f).build();
        options[2] = pb.addRange("A Lo Boost", 0, 10, 0.1f, false, "", 1, 0f).build();
        // Lo Freq offers four labelled entries; the list is identical for both channels.
        options[3] = pb.addChoice("A Lo Freq", new String[]{"20", "30", "60", "100"}).build();
        options[4] = pb.addRange("A Lo Att", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[5] = pb.addRange("A Hi Width", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[6] = pb.addRange("A Hi Boost", 0, 10, 0.1f, false, "", 1, 0f).build();
        // Hi Freq offers seven entries and Att Select, two slots later, three; the B channel uses
        // the same lists.
        options[7] = pb.addChoice("A Hi Freq", new String[]{"3k", "4k", "5k", "8k", "10k", "12k", "16k"}).build();
        options[8] = pb.addRange("A Hi Att", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[9] = pb.addChoice("A Att Select", new String[]{"5k", "10k", "20k"}).build();
        options[10] = pb.addChoice("A Transformer", Choices.onOff).build();


        // Channel B starts at 11, so every B slot is its A slot plus 11, e.g. Hi Freq at 7 and 18,
        // ending with B Transformer at 21.
        options[11] = pb.addChoice("B Active", Choices.onOff).build();
        options[12] = pb.addRange("B Gain", -12, 12, 0.5f, false, " dB", 1, 0f).build();
        options[13] = pb.addRange("B Lo Boost", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[14] = pb.addChoice("B Lo Freq", new String[]{"20", "30", "60", "100"}).build();
        options[15] = pb.addRange("B Lo Att", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[16] = pb.addRange("B Hi Width", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[17] = pb.addRange("B Hi Boost", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[18] = pb.addChoice("B Hi Freq", new String[]{"3k", "4k", "5k", "8k", "10k", "12k", "16k"}).build();
        options[19] = pb.addRange("B Hi Att", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[20] = pb.addChoice("B Att Select", new String[]{"5k", "10k", "20k"}).build();
        options[21] = pb.addChoice("B Transformer", Choices.onOff).build();
    }
}
