/*
 * Defines a two-channel de-esser's six parameters in a fixed order: four band ranges, then one
 * two-entry choice per channel.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class DualDeEsser extends BaseEffect {



    public DualDeEsser() {
        super("Dual DeEsser");
        preset4();
    }


    private void preset4(){
        ParamBuilder pb = new ParamBuilder();
        options = new Option[6];
        options[0] = pb.addRange("Lo-Band", 0, 50, 1, false, "", 1, 0f).build();
        options[1] = pb.addRange("Hi-Band", 0, 50, 1, false, "", 1, 0f).build();
        // Slots 2 and 3 reuse the labels of slots 0 and 1, so only the index tells the channels
        // apart.
        options[2] = pb.addRange("Lo-Band", 0, 50, 1, false, "", 1, 0f).build();
        options[3] = pb.addRange("Hi-Band", 0, 50, 1, false, "", 1, 0f).build();
        // Both choices come after all four ranges, so A sits at 4 and B at 5.
        options[4] = pb.addChoice("A" , new String[]{"Female", "Male"}).build();
        options[5] = pb.addChoice("B" , new String[]{"Female", "Male"}).build();
    }
}
