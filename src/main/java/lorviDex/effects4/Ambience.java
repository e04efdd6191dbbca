/*
 * Declares the Ambience effect as ten options built in the constructor through one reused
 * ParamBuilder, after the name is passed to BaseEffect.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class Ambience extends BaseEffect {
	public Ambience() {
		super("Ambience");
		var factory = new ParamBuilder();
		// The array length must match the assignments below, so adding an option also means
		// raising this size.
		options = new Option[10];
		options[0] = factory.delayMs("Pre Delay").build();
		options[1] = factory.addRange("Decay", 0.2f, 7.3f, 50, true, " s", 2, 0).markChecked().build();
		options[2] = factory.addRange("Size", 2, 100, 2, false, "", 0, 0).build();
		options[3] = factory.addRange("Damping", 1, 20, 24, true, " kHz", 2, 0).build();
		options[4] = factory.addRange("Difuse", 1, 30, 1, false, "", 0, 0).build();
		options[5] = factory.level().build();
		options[6] = factory.loCut().build();
		options[7] = factory.hiCut().build();
		options[8] = factory.stepped("Modulate").build();
		options[9] = factory.stepped("Tail Gain").build();
	}
}
