/*
 * Defines twelve options: Speed through Pan at indices 0 to 5, Pre Delay through loCut at 6 to 10,
 * and Mix at 11.
 */
package lorviDex.effects4;

import lorviDex.options2.Option;
import lorviDex.effectparams.ParamBuilder;

public final class ChorusChamber extends BaseEffect {

	public ChorusChamber() {
		super("Chorus + Chamber");
		final ParamBuilder block = new ParamBuilder();
		options = new Option[12];
		// Speed here and Decay at index 7 are the two entries passed through markChecked.
		options[0] = block.addRange("Speed", 0.05f, 4.0f, 50, true, " Hz", 2, 0).markChecked().build();
		options[1] = block.addPercentage("Depth", 5).build();
		options[2] = block.addRange("Delay", 0.5f, 50f, 50, true, " ms", 1, 0).build();
		options[3] = block.addRange("Phase", 0, 180, 5, false, "", 0, 0).build();
		options[4] = block.addPercentage("Wave", 5).build();
		options[5] = block.addPercentage("Pan", 5).build();
		options[6] = block.delayMs("Pre Delay").build();
		options[7] = block.addRange("Decay", 0.1f, 5f, 50, true, " s", 2, 0).markChecked().build();
		options[8] = block.addRange("Size", 2, 100, 2, false, "", 2, 0).build();
		options[9] = block.addRange("Damping", 1, 20, 50, true, " Hz", 2, 0).build();
		options[10] = block.loCut().build();
		options[11] = block.stepped("Mix").build();
	}

}
