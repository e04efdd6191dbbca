/*
 * Defines the Stereo Flanger effect as twelve options. Left and right Depth and Delay are built as
 * matching pairs, Speed alone is flagged with markChecked(), and the feedback part uses loFreq,
 * hiFreq and a signed Feed range.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoFlanger extends BaseEffect {
	public StereoFlanger() {
		super("Stereo Flanger");
		var build = new ParamBuilder();
		options = new Option[12];
		options[0] = build.addRange("Speed", 0.05f, 5, 50, true, " Hz", 2, 0).markChecked().build();
		// Both Depth options pass 5 to addPercentage, and both Delay options below share every
		// argument except the label.
		options[1] = build.addPercentage("Depth L", 5).build();
		options[2] = build.addPercentage("Depth R", 5).build();
		options[3] = build.addRange("Delay L", 0.5f, 20, 50, true, " ms", 2, 0).build();
		options[4] = build.addRange("Delay R", 0.5f, 20, 50, true, " ms", 2, 0).build();
		options[5] = build.stepped("Mix").build();
		options[6] = build.loCut().build();
		options[7] = build.hiCut().build();
		options[8] = build.addRange("Phase", 0, 180, 5, false, "", 0, 0).build();
		options[9] = build.loFreq("Feed LoCut").build();
		options[10] = build.hiFreq("Feed HiCut").build();
		// Feed passes -90 and 90 with a " %" suffix string.
		options[11] = build.addRange("Feed", -90, 90, 5, false, " %", 0, 0).build();
	}
}
