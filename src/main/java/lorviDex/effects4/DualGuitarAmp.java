/*
 * Declares eighteen parameters for a two-channel guitar amp: per channel, eight amount controls
 * followed by a Cabinet on/off choice. Labels carry no channel prefix, so the position in the
 * array is what distinguishes the two amps.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

public final class DualGuitarAmp extends BaseEffect {

    public DualGuitarAmp() {
        super("Dual Guitar Amp");
        preset4();
    }

    private void preset4(){
        ParamBuilder pb = new ParamBuilder();
        // Nine slots per channel, 0 to 8 and 9 to 17.
        options = new Option[18];

        options[0] = pb.amount("Preamp").build();
        options[1] = pb.amount("Buzz").build();
        options[2] = pb.amount("Punch").build();
        options[3] = pb.amount("Crunch").build();
        options[4] = pb.amount("Drive").build();
        options[5] = pb.amount("Level").build();
        options[6] = pb.amount("Low").build();
        options[7] = pb.amount("High").build();
        options[8] = pb.addChoice("Cabinet", Choices.onOff).build();

        // The second amp starts at 9, so each control's index is its first-channel index plus 9;
        // Cabinet ends at 17.
        options[9] = pb.amount("Preamp").build();
        options[10] = pb.amount("Buzz").build();
        options[11] = pb.amount("Punch").build();
        options[12] = pb.amount("Crunch").build();
        options[13] = pb.amount("Drive").build();
        options[14] = pb.amount("Level").build();
        options[15] = pb.amount("Low").build();
        options[16] = pb.amount("High").build();
        options[17] = pb.addChoice("Cabinet", Choices.onOff).build();
    }
}
