/*
 * Describes the Precision Limiter effect as eight options. Each option comes from one ParamBuilder
 * helper call finished with build() and is stored at a fixed index of the options array inherited
 * from BaseEffect.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class PrecisionLimiter extends BaseEffect {
	public PrecisionLimiter() {
		super("Precision Limiter");
		var build = new ParamBuilder();
		options = new Option[8];
		// Input Gain passes 0 and 18 while Out Gain below passes -18 and 0, mirroring each other
		// around zero.
		options[0] = build.addRange("Input Gain", 0, 18, 0.5f, false, " dB", 1, 0).build();
		options[1] = build.addRange("Out Gain", -18, 0, 0.5f, false, " dB", 1, 0).build();
		options[2] = build.stepped("Squeeze").build();
		options[3] = build.addRange("Knee", 0, 10, 1, false, " dB", 0, 0).build();
		options[4] = build.addRange("Attack", 0.05f, 1, 50, true, " ms", 2, 0).build();
		options[5] = build.addRange("Release", 20, 2000, 50, true, " ms", 0, 0).build();
		// Both switch options share the Choices.onOff list instead of declaring their own strings.
		options[6] = build.addChoice("Stereo Link", Choices.onOff).build();
		options[7] = build.addChoice("Auto Gain", Choices.onOff).build();
	}
}
