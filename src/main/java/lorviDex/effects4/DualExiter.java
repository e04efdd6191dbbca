/*
 * Declares fourteen parameters for a two-channel exciter, seven per channel, with labels prefixed
 * A or B. Both halves use the same builder calls in the same order, so a slot in channel B is
 * always its channel A counterpart plus 7.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

public final class DualExiter extends BaseEffect {



    public DualExiter() {
        super("Dual Exiter");
        preset4();
    }


    private void preset4(){
        ParamBuilder pb = new ParamBuilder();
        // Fourteen slots: A at 0 to 6, B at 7 to 13.
        options = new Option[14];

        options[0] = pb.addRange("A Tune", 1, 10, 50, true, " Hz", 2, 0f).build();
        options[1] = pb.stepped("A Peak").build();
        options[2] = pb.stepped("A Zero Fill").build();
        options[3] = pb.addRange("A Timbre", -50, 50, 2, false, "", 0, 0f).build();
        options[4] = pb.stepped("A Harmonics").build();
        options[5] = pb.stepped("A Mix").build();
        options[6] = pb.addChoice("A Solo", Choices.onOff).build();

        // B Tune at 7 mirrors A Tune at 0; the Solo choices end each half at 6 and 13.
        options[7] = pb.addRange("B Tune", 1, 10, 50, true, " Hz", 2, 0f).build();
        options[8] = pb.stepped("B Peak").build();
        options[9] = pb.stepped("B Zero Fill").build();
        options[10] = pb.addRange("B Timbre", -50, 50, 2, false, "", 0, 0f).build();
        options[11] = pb.stepped("B Harmonics").build();
        options[12] = pb.stepped("B Mix").build();
        options[13] = pb.addChoice("B Solo", Choices.onOff).build();
    }
}
