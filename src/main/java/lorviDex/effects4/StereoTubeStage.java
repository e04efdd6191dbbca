/*
 * Sets up the Stereo Tube Stage effect as ten options. These are a Drive percentage, two stepped
 * harmonic options, a level, cut filters given as addRange calls, and two shelving pairs, each a
 * gainDb option followed by its frequency range.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoTubeStage extends BaseEffect {
	public StereoTubeStage() {
		super("Stereo Tube Stage");
		var build = new ParamBuilder();
		options = new Option[10];
		options[0] = build.addPercentage("Drive", 5).build();
		options[1] = build.stepped("Even Har").build();
		options[2] = build.stepped("Odd Har").build();
		options[3] = build.level().build();
		// Locut passes 20 and 200 with " Hz", and Hicut passes 4 and 20 with " kHz".
		options[4] = build.addRange("Locut", 20, 200, 50, true, " Hz", 1, 0).build();
		options[5] = build.addRange("Hicut", 4, 20, 50, true, " kHz", 1, 0).build();
		options[6] = build.gainDb("Lo Gain").build();
		options[7] = build.addRange("Lo Freq", 50, 400, 50, true, " Hz", 0, 0).build();
		options[8] = build.gainDb("Hi Gain").build();
		options[9] = build.addRange("Hi Freq", 1, 10, 50, true, " kHz", 1, 0).build();
	}
}
