/*
 * Sets up the Vintage Reverb effect's ten options through one ParamBuilder. Decay is flagged by
 * markChecked(), Vintage shares the Choices.factors list used elsewhere, and the two multipliers
 * are built as addRange options.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class VintageReverb extends BaseEffect {
	public VintageReverb() {
		super("Vintage Reverb");
		var factory = new ParamBuilder();
		options = new Option[10];
		options[0] = factory.addRange("Predelay", 0, 120, 2, false, " ms", 0, 0).build();
		options[1] = factory.addRange("Decay", 0.4f, 4.5f, 0.1f, false, " s", 1, 0).markChecked().build();
		options[2] = factory.stepped("Modulate").build();
		options[3] = factory.addChoice("Vintage", Choices.factors).build();
		options[4] = factory.addChoice("Front/Rear", new String[]{"Front", "Rear"}).build();
		options[5] = factory.level().build();
		options[6] = factory.loCut().build();
		// Hi Cut is an addRange call with 10000, 20000 and " Hz", used here in place of the
		// hiCut() helper.
		options[7] = factory.addRange("Hi Cut", 10000, 20000, 50, true, " Hz", 0, 0).build();
		// Lo Multi passes 0.5f and 2, and Hi Multi passes 0.25f and 1, each with 0 after the empty
		// suffix.
		options[8] = factory.addRange("Lo Multi", 0.5f, 2, 50, true, "", 0, 0).build();
		options[9] = factory.addRange("Hi Multi", 0.25f, 1, 50, true, "", 0, 0).build();
	}
}
