/*
 * Builds the Vintage Room effect as twelve options. The delayMs helper serves three of them: Rev
 * Delay at index 0, and ER Left and ER Right at the end. Decay is the option flagged with
 * markChecked().
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class VintageRoom extends BaseEffect {
	public VintageRoom() {
		super("Vintage Room");
		var factory = new ParamBuilder();
		options = new Option[12];
		options[0] = factory.delayMs("Rev Delay").build();
		options[1] = factory.addRange("Decay", 0.1f, 20, 50, true, " s", 2, 0).markChecked().build();
		options[2] = factory.addRange("Size", 2, 100, 2, false, "", 0, 0).build();
		options[3] = factory.addRange("Density", 1, 30, 1, false, "", 0, 0).build();
		options[4] = factory.stepped("ER Level").build();
		options[5] = factory.level().build();
		// Lo Multi and Hi Multi share the arguments 0.1f, 10, 50, true and 2, so only their labels
		// differ.
		options[6] = factory.addRange("Lo Multi", 0.1f, 10, 50, true, "", 2, 0).build();
		options[7] = factory.addRange("Hi Multi", 0.1f, 10, 50, true, "", 2, 0).build();
		options[8] = factory.loCut().build();
		options[9] = factory.hiCut().build();
		// The early reflection delays sit last, at indices 10 and 11, away from ER Level at index
		// 4.
		options[10] = factory.delayMs("ER Left").build();
		options[11] = factory.delayMs("ER Right").build();
	}
}
