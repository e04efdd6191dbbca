/*
 * Lists the Tremolo / Panner effect's nine options. Speed is marked with markChecked(), followed
 * by Phase and Wave ranges, three percentages each passing 5, and Attack, Hold and Release timing
 * ranges that pass true.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class TremoloPanner extends BaseEffect {
	public TremoloPanner() {
		super("Tremolo / Panner");
		var build = new ParamBuilder();
		options = new Option[9];
		options[0] = build.addRange("Speed", 0.05f, 5, 50, true, " Hz", 2, 0).markChecked().build();
		options[1] = build.addRange("Phase", 0, 180, 5, false, "", 0, 0).build();
		options[2] = build.addRange("Wave", -50, 50, 5, false, "", 0, 0).build();
		options[3] = build.addPercentage("Depth", 5).build();
		options[4] = build.addPercentage("Env Speed", 5).build();
		options[5] = build.addPercentage("Env Depth", 5).build();
		// Attack and Release both pass 10 and 1000, while Hold between them passes 1 and 2000.
		options[6] = build.addRange("Attack", 10, 1000, 50, true, " ms", 0, 0).build();
		options[7] = build.addRange("Hold", 1, 2000, 50, true, " ms", 0, 0).build();
		options[8] = build.addRange("Release", 10, 1000, 50, true, " ms", 0, 0).build();
	}
}
