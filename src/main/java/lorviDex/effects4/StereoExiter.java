/*
 * Lists the Stereo Exiter effect's six options, built one after another with one ParamBuilder and
 * stored in order in the inherited options array.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoExiter extends BaseEffect {
	public StereoExiter() {
		super("Stereo Exiter");
		var builder = new ParamBuilder();
		options = new Option[6];
		options[0] = builder.addRange("Tune", 1, 10, 50, true, " Hz", 2, 0).build();
		options[1] = builder.stepped("Peak").build();
		options[2] = builder.stepped("Zero Fill").build();
		// Timbre is the only option here with a negative and a positive literal, -50 and 50.
		options[3] = builder.addRange("Timbre", -50, 50, 2, false, "", 0, 0).build();
		options[4] = builder.stepped("Harmonics").build();
		options[5] = builder.stepped("Mix").build();
	}
}
