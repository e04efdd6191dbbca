/*
 * Declares twelve parameters for a two-channel compressor, six per channel, labelled with an "A: "
 * or "B: " prefix. Each channel has an Active switch, input and output gain ranges, attack and
 * release ranges, and a ratio choice; channel B repeats channel A's arguments exactly.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

public final class DualUltimoComp extends BaseEffect {

    public DualUltimoComp() {
        super("Dual Ultimo Comp");
        preset4();
    }

    private void preset4() {
        ParamBuilder pb = new ParamBuilder();
        // A uses slots 0 to 5 and B uses 6 to 11.
        options = new Option[12];

        options[0] = pb.addChoice("A: Active", Choices.onOff).build();
        options[1] = pb.addRange("A: In Gain", -48, 0, 1, false, " dB", 0, 0f).build();
        options[2] = pb.addRange("A: Out Gain", -48, 0, 1, false, " dB", 0, 0f).build();
        options[3] = pb.addRange("A: Attack", 1, 7, 0.1f, false, "", 1, 0f).build();
        options[4] = pb.addRange("A: Release", 1, 7, 0.1f, false, "", 1, 0f).build();
        // Ratio is a choice among five labels rather than a numeric range, so "All" sits beside
        // the four numeric ratios as a fifth entry.
        options[5] = pb.addChoice("A: Ratio", new String[]{"4", "8", "12", "20", "All"}).build();

        // Channel B starts at 6, so each B slot is its A slot plus 6.
        options[6] = pb.addChoice("B: Active", Choices.onOff).build();
        options[7] = pb.addRange("B: In Gain", -48, 0, 1, false, " dB", 0, 0f).build();
        options[8] = pb.addRange("B: Out Gain", -48, 0, 1, false, " dB", 0, 0f).build();
        options[9] = pb.addRange("B: Attack", 1, 7, 0.1f, false, "", 1, 0f).build();
        options[10] = pb.addRange("B: Release", 1, 7, 0.1f, false, "", 1, 0f).build();
        options[11] = pb.addChoice("B: Ratio", new String[]{"4", "8", "12", "20", "All"}).build();
    }
}
