/*
 * Defines the Stereo Phaser effect's twelve options in one constructor. It uses stepped helpers
 * for Depth, Reso and Mix and markChecked() on Speed, and addRange builds the rest, ending with
 * Env Mod, Attack and two timing ranges.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoPhaser extends BaseEffect {
	public StereoPhaser() {
		super("Stereo Phaser");
		var build = new ParamBuilder();
		options = new Option[12];
		options[0] = build.addRange("Speed", 0.05f, 5, 50, true, " Hz", 2, 0).markChecked().build();
		options[1] = build.stepped("Depth").build();
		options[2] = build.stepped("Reso").build();
		options[3] = build.addRange("Base", 0, 50, 2, false, "", 0, 0).build();
		// Stages passes 2 and 12 with a step argument of 1 and no suffix.
		options[4] = build.addRange("Stages", 2, 12, 1, false, "", 0, 0).build();
		options[5] = build.stepped("Mix").build();
		options[6] = build.addRange("Wave", -50, 50, 5, false, "", 0, 0).build();
		options[7] = build.addRange("Phase", 0, 180, 5, false, "", 0, 0).build();
		options[8] = build.addRange("Env Mod", -100, 100, 5, false, " %", 0, 0).build();
		// Attack and the final option pass 10 and 1000, while the option between them passes 1 and
		// 2000.
		options[9] = build.addRange("Attack", 10, 1000, 50, true, " ms", 0, 0).build();
		options[10] = build.addRange("Hold", 1, 2000, 50, true, " ms", 0, 0).build();
		options[11] = build.addRange("Hold", 10, 1000, 50, true, " ms", 0, 0).build();
	}
}
