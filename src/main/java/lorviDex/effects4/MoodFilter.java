/*
 * Fills fourteen filter slots; Speed, 0.05 to 20 Hz, is the only marked entry. stepped() supplies
 * Depth, Mix and Drive with addPercentage and 2, while Resonance calls addPercentage directly with
 * 5.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class MoodFilter extends BaseEffect {

  public MoodFilter() {
    super("Mood Filter");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[14];
    options[0] = b.addRange("Speed", 0.05F, 20, 50, true, " Hz", 2, 0).markChecked().build();
    options[1] = b.stepped("Depth").build();
    options[2] = b.addPercentage("Resonance", 5).build();
    options[3] = b.addRange("Base", 20, 15000, 50, true, " Hz", 0, 0).build();
    // Slots 4 and 6 both carry the name Mode: this one lists four filter types and slot 6 lists
    // seven wave shapes, so only the index separates them.
    options[4] = b.addChoice("Mode", new String[]{"LP", "HP", "BP", "NO"}).build();
    options[5] = b.stepped("Mix").build();
    options[6] = b.addChoice("Mode", new String[]{"TRI", "SIN", "SAW", "SAW-", "RMP", "SQU", "RND"}).build();
    options[7] = b.addRange("Phase", 0, 180, 5, false, "", 0, 0).build();
    // Env Mod is the only two-sided range in this effect, -100 to 100 with a " %" suffix.
    options[8] = b.addRange("Env Mod", -100, 100, 5, false, " %", 0, 0).build();
    options[9] = b.addRange("Attack", 10, 250, 50, true, " ms", 0, 0).build();
    options[10] = b.addRange("Release", 10, 500, 50, true, " ms", 0, 0).build();
    options[11] = b.stepped("Drive").build();
    options[12] = b.addChoice("Poles", new String[]{"2", "4"}).build();
    options[13] = b.addChoice("Side Chain", Choices.onOff).build();
  }
}
