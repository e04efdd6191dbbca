package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.effectparams.Choices;
import lorviDex.options2.Option;

/**
 * Two nine-option amp channels without label prefixes. Index 9 starts the second channel.
 */
public final class DualGuitarAmp extends BaseEffect {

    public DualGuitarAmp() {
        super("Dual Guitar Amp");
        preset4();
    }

    /**
     * Size 18 = 2 × 9. The Cabinet toggle closes each channel, at 8 and 17.
     */
    private void preset4(){
        ParamBuilder pb = new ParamBuilder();
        options = new Option[18];

        options[0] = pb.knob("Preamp").build();
        options[1] = pb.knob("Buzz").build();
        options[2] = pb.knob("Punch").build();
        options[3] = pb.knob("Crunch").build();
        options[4] = pb.knob("Drive").build();
        options[5] = pb.knob("Level").build();
        options[6] = pb.knob("Low").build();
        options[7] = pb.knob("High").build();
        options[8] = pb.toggle("Cabinet", Choices.onOff).build();

        options[9] = pb.knob("Preamp").build();
        options[10] = pb.knob("Buzz").build();
        options[11] = pb.knob("Punch").build();
        options[12] = pb.knob("Crunch").build();
        options[13] = pb.knob("Drive").build();
        options[14] = pb.knob("Level").build();
        options[15] = pb.knob("Low").build();
        options[16] = pb.knob("High").build();
        options[17] = pb.toggle("Cabinet", Choices.onOff).build();
    }
}
