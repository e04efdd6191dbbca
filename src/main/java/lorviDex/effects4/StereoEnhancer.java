/*
 * Builds the Stereo Enhancer effect's nine options, pairing a stepped gain option with an addRange
 * option for each band and ending with an on/off Solo choice from Choices.onOff.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoEnhancer extends BaseEffect {
	public StereoEnhancer() {
		super("Stereo Enhancer");
		var factory = new ParamBuilder();
		options = new Option[9];
		// Out Gain passes -12 and 12 with 0.5f and 1, unlike the three band ranges below, which
		// pass 1, 50, 1 and 0.
		options[0] = factory.addRange("Out Gain", -12, 12, 0.5f, false, " dB", 1, 0).build();
		options[1] = factory.stepped("Spread").build();
		options[2] = factory.stepped("Bass Gain").build();
		options[3] = factory.addRange("Bass Freq", 1, 50, 1, false, "", 0, 0).build();
		options[4] = factory.stepped("Mid Gain").build();
		options[5] = factory.addRange("Mid Q", 1, 50, 1, false, "", 0, 0).build();
		options[6] = factory.stepped("Hi Gain").build();
		options[7] = factory.addRange("Hi Freq", 1, 50, 1, false, "", 0, 0).build();
		options[8] = factory.addChoice("Solo", Choices.onOff).build();
	}
}
