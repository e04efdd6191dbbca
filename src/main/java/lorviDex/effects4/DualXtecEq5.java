/*
 * Declares eighteen parameters for a two-channel equalizer, nine per channel, labelled with an A
 * or B prefix. Each channel alternates frequency choices with 0 to 10 boost or cut ranges, framed
 * by an Active switch at the start and a Transformer switch at the end, and channel B repeats
 * channel A's calls in the same order.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

public final class DualXtecEq5 extends BaseEffect {


    public DualXtecEq5() {
        super("Dual Xtec EQ5");
        preset4();
    }

    private void preset4() {
        ParamBuilder pb = new ParamBuilder();
        // Channel A uses slots 0 to 8 and channel B 9 to 17.
        options = new Option[18];

        options[0] = pb.addChoice("A Active", Choices.onOff).build();
        options[1] = pb.addRange("A Gain", -12, 12, 0.5f, false, " dB", 1, 0f).build();
        options[2] = pb.addChoice("A Lo Freq", new String[]{"200", "300", "500", "700", "1000"}).build();
        options[3] = pb.addRange("A Lo Boost", 0, 10, 0.1f, false, "", 1, 0f).build();
        // Mid Freq has eleven entries whose labels run 200 to 700 and then restart at 1; the text
        // is shown as written, with no unit attached.
        options[4] = pb.addChoice("A Mid Freq", new String[]{"200", "300", "500", "700", "1", "1.5", "2", "3", "4", "5", "7"}).build();
        options[5] = pb.addRange("A Mid Cut", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[6] = pb.addChoice("A Hi Freq", new String[]{"1.5", "2", "3", "4", "5"}).build();
        options[7] = pb.addRange("A Hi Boost", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[8] = pb.addChoice("A Transformer", Choices.onOff).build();

        // Each B slot is its A slot plus 9, e.g. Mid Cut at 5 and 14.
        options[9] = pb.addChoice("B Active", Choices.onOff).build();
        options[10] = pb.addRange("B Gain", -12, 12, 0.5f, false, " dB", 1, 0f).build();
        options[11] = pb.addChoice("B Lo Freq", new String[]{"200", "300", "500", "700", "1000"}).build();
        options[12] = pb.addRange("B Lo Boost", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[13] = pb.addChoice("B Mid Freq", new String[]{"200", "300", "500", "700", "1", "1.5", "2", "3", "4", "5", "7"}).build();
        options[14] = pb.addRange("B Mid Cut", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[15] = pb.addChoice("B Hi Freq", new String[]{"1.5", "2", "3", "4", "5"}).build();
        options[16] = pb.addRange("B Hi Boost", 0, 10, 0.1f, false, "", 1, 0f).build();
        options[17] = pb.addChoice("B Transformer", Choices.onOff).build();
    }

}
