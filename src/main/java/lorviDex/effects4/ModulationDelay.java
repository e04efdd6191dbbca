/*
 * Fills thirteen slots by mixing ParamBuilder presets with direct addRange, addPercentage and
 * addChoice calls. Time and Decay are the two marked entries.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class ModulationDelay extends BaseEffect {

  public ModulationDelay() {
    super("Modulation Delay");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[13];
    options[0] = b.addRange("Time", 1, 3000, 1, false, " ms", 0, 0).markChecked().build();
    // Slots 1, 7 and 8 all carry the name Mode but offer different choice lists, so code must tell
    // them apart by index, not by name.
    options[1] = b.addChoice("Mode", new String[]{"Dly", "1/2", "2/3", "3/2"}).build();
    options[2] = b.addPercentage("Feed", 2).build();
    options[3] = b.loCut().build();
    options[4] = b.hiCut().build();
    options[5] = b.addPercentage("Depth", 5).build();
    options[6] = b.addRange("Rate", 0.05F, 10, 50, true, " Hz", 2, 0).build();
    options[7] = b.addChoice("Mode", new String[]{"Par", "Ser"}).build();
    options[8] = b.addChoice("Mode", new String[]{"Ambience", "Club", "Hall"}).build();
    options[9] = b.addRange("Decay", 1, 10, 0.5F, false, "", 1, 0).markChecked().build();
    options[10] = b.addRange("Damping", 1, 20, 50, true, " kHz", 2, 0).build();
    // ParamBuilder.balance gives -100 to 100 with no suffix; 5 is passed as its fourth addRange
    // argument.
    options[11] = b.balance("Balance", 5).build();
    options[12] = b.addPercentage("Mix", 2).build();
  }
}
