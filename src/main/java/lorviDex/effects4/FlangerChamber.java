/*
 * Declares twelve parameters for a combined flanger and chamber effect: slots 0 to 5 hold the
 * modulation controls and slots 6 to 11 the chamber controls.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class FlangerChamber extends BaseEffect {

    public FlangerChamber() {
        super("Flanger + Chamber");
        preset4();
    }

    private void preset4(){
        ParamBuilder pb = new ParamBuilder();

        options = new Option[12];
        options[0] = pb.addRange("Speed", 0.05f, 4, 50, true, " Hz", 2, 0f).build();
        options[1] = pb.addPercentage("Depth", 5).build();
        options[2] = pb.addRange("Delay", 0.5f, 20, 50, true, " ms", 1, 0f).build();
        options[3] = pb.addRange("Phase", 0, 180, 5, false, "", 0, 0f).build();
        options[4] = pb.addRange("Feed", -90, 90, 5, false, "", 0, 0f).build();
        options[5] = pb.addPercentage("Pan", 5).build();

        // The chamber block starts at 6, right after the flanger's Pan.
        options[6] = pb.delayMs("Pre Delay").build();
        // Decay is the only parameter here built with markChecked().
        options[7] = pb.addRange("Decay", 0.1f, 5, 50, true, " s", 2, 0f).markChecked().build();
        options[8] = pb.addRange("Size", 2, 100, 2, false, "", 2, 0f).build();
        options[9] = pb.addRange("Damping", 1, 20, 50, true, " Hz", 2, 0f).build();
        options[10] = pb.loCut().build();
        options[11] = pb.stepped("Mix").build();

    }
}
