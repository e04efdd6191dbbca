/*
 * Defines the sixteen options of a chamber reverb in a fixed order, with one reused ParamBuilder
 * whose build() ends each option.
 */
package lorviDex.effects4;

import lorviDex.options2.Option;
import lorviDex.effectparams.ParamBuilder;

public final class ChamberReverb extends BaseEffect {

	public ChamberReverb() {
		// The id-only constructor registers no controls and leaves sourceLeft and sourceRight
		// null, so only the option array is set here.
		super("Chamber Reverb");
		final ParamBuilder block = new ParamBuilder();
		// The array length must match the sixteen assignments below: a skipped index would stay
		// null and an extra one would throw.
		options = new Option[16];
		options[0] = block.delayMs("Pre Delay").build();
		// Decay is the only option in this list passed through markChecked before build.
		options[1] = block.addRange("Decay", 0.3f, 29.0f, 50, true, " s", 2, 0).markChecked().build();
		options[2] = block.addRange("Size", 4.0f, 76.0f, 1, false, "m", 0, 0).build();
		options[3] = block.addRange("Damping", 1f, 20f, 24, true, " kHz", 2, 0).build();
		options[4] = block.addRange("Diffuse", 1, 100, 1, false, " %", 0, 0).build();
		options[5] = block.level().build();
		options[6] = block.loCut().build();
		options[7] = block.hiCut().build();
		options[8] = block.addRange("Bass Multi", 0.25f, 4.0f, 50, true, "", 2, 0).build();
		options[9] = block.addRange("Spread", 0, 50f, 1, false, "", 0, 0).build();
		options[10] = block.addRange("Shape", 0, 250f, 5, false, "", 0, 0).build();
		options[11] = block.addPercentage("Spin", 5).build();
		options[12] = block.addRange("Refl L", 0, 1200f, 5, false, " ms", 0, 0).build();
		options[13] = block.addRange("Refl R", 0, 1200f, 5, false, " ms", 0, 0).build();
		options[14] = block.addPercentage("Refl Gain L", 2).build();
		options[15] = block.addPercentage("Refl Gain R", 2).build();
	}

}
