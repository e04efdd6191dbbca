/*
 * Declares a single-channel compressor and exposes its channel layout as a static method so
 * DualFairComp can place two channels in one array. The method writes consecutive slots from a
 * start index and returns the index after the last one, letting callers chain channels.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

public final class FairComp extends BaseEffect {

    public FairComp() {
        super("Fair Comp");
        preset2();
    }

    private void preset2() {
        // Seven slots exactly fit one channel with the Active choice; the returned index is not
        // needed here.
        options = new Option[7];
        addChannelParams(options, 0, "", true);
    }

    /** Fills one compressor channel starting at {@code dest} and returns the next free index. */
    public static int addChannelParams(Option[] options, int dest, String prefix, boolean activeCombobox) {
        ParamBuilder pb = new ParamBuilder();
        // With activeCombobox false the Active choice is skipped and the channel takes six slots
        // instead of seven.
        if (activeCombobox)
            options[dest++] = pb.addChoice(prefix + "Active", Choices.onOff).build();
        options[dest++] = pb.addRange(prefix + "In Gain", -20, 0, 0.5f, false, "", 1, 1f).build();
        options[dest++] = pb.addRange(prefix + "Thr", 0, 10, 0.5f, false, "", 1, 0f).build();
        options[dest++] = pb.addRange(prefix + "Time", 1, 6, 1, false, "", 0, 0f).build();
        options[dest++] = pb.addPercentage(prefix + "Bias", 2).build();
        options[dest++] = pb.addRange(prefix + "Out Gain", -18, 6, 0.5f, false, " dB", 1, 0.75f).build();
        options[dest++] = pb.addRange(prefix + "Balance", -100, 100, 5, false, " %", 0, 0.5f).build();
        // dest now points past every written slot; starting at 0 with the Active choice it returns
        // 7, the start for a following channel.
        return dest;
    }
}
