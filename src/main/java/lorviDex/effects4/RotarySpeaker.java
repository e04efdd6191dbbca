/*
 * Builds eight rotary speaker slots. Both Lo Speed, 0.1 to 4 Hz, and Hi Speed, 2 to 10 Hz, are
 * marked, so this effect has two checked entries.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class RotarySpeaker extends BaseEffect {

  public RotarySpeaker() {
    super("Rotary Speaker");

    final ParamBuilder b = new ParamBuilder();
    options = new Option[8];
    options[0] = b.addRange("Lo Speed", 0.1F, 4, 50, true, " Hz", 2, 0).markChecked().build();
    options[1] = b.addRange("Hi Speed", 2, 10, 50, true, " Hz", 2, 0).markChecked().build();
    options[2] = b.stepped("Accelerate").build();
    options[3] = b.stepped("Distance").build();
    // This is written out rather than using ParamBuilder.balance, which would give an empty suffix
    // and 0.5 as the last argument instead of " %" and 0.
    options[4] = b.addRange("Balance", -100, 100, 5, false, " %", 0, 0).build();
    options[5] = b.stepped("Mix").build();
    options[6] = b.addChoice("Stop", Choices.onOff).build();
    options[7] = b.addChoice("S/F", new String[]{"Slow", "Fast"}).build();
  }
}
