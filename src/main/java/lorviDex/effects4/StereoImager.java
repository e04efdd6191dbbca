/*
 * Sets out the Stereo Imager effect as seven options: three pan controls passing -100 and 100, a
 * shelving group of gain, frequency and Q, and a closing level option.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoImager extends BaseEffect {
	public StereoImager() {
		super("Stereo Imager");
		var build = new ParamBuilder();
		options = new Option[7];
		options[0] = build.addRange("Pan", -100, 100, 2, false, "", 0, 0).build();
		options[1] = build.addRange("M Pan", -100, 100, 2, false, "", 0, 0).build();
		options[2] = build.addRange("St Pan", -100, 100, 2, false, "", 0, 0).build();
		options[3] = build.addRange("Shv Gain", 0, 12, 0.5f, false, " dB", 1, 0).build();
		// Shv Freq and Shv Q pass true where the pan and gain options pass false.
		options[4] = build.addRange("Shv Freq", 100, 1000, 50, true, " Hz", 0, 0).build();
		options[5] = build.addRange("Shv Q", 1, 10, 50, true, "", 2, 0).build();
		options[6] = build.level().build();
	}
}
