/*
 * Builds the Stereo Pitch effect's six options: Semi and Cents pass signed literals, followed by a
 * delay, a loCut helper, a HiCut range in kHz and a stepped Mix.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoPitch extends BaseEffect {
	public StereoPitch() {
		super("Stereo Pitch");
		var build = new ParamBuilder();
		options = new Option[6];
		options[0] = build.addRange("Semi", -12, 12, 1, false, "", 0, 0).build();
		options[1] = build.addRange("Cents", -50, 50, 1, false, "", 0, 0).build();
		options[2] = build.addRange("Delay", 1, 500, 50, true, " ms", 1, 0).build();
		options[3] = build.loCut().build();
		// HiCut is built with addRange here, not the hiCut() helper that other effects use.
		options[4] = build.addRange("HiCut", 2, 20, 50, true, " kHz", 1, 0).build();
		options[5] = build.stepped("Mix").build();
	}
}
