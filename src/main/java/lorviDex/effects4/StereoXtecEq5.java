/*
 * Defines the Stereo Xtec EQ5 effect with nine options. An Active switch and Gain come first, then
 * a frequency choice and its 0 to 10 boost or cut range for the low, mid and high bands, and a
 * Transformer switch closes the list.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoXtecEq5 extends BaseEffect {
	public StereoXtecEq5() {
		super("Stereo Xtec EQ5");
		var build = new ParamBuilder();
		options = new Option[9];
		options[0] = build.addChoice("Active", Choices.onOff).build();
		options[1] = build.addRange("Gain", -12, 12, 0.5f, false, " dB", 1, 0).build();
		options[2] = build.addChoice("Lo Freq", new String[]{"200", "300", "500", "700", "1000"}).build();
		options[3] = build.addRange("Lo Boost", 0, 10, 0.1f, false, "", 1, 0).build();
		// Mid Freq holds eleven entries in two styles, "200" to "700" and then "1" to "7". They
		// are passed to addChoice exactly as listed.
		options[4] = build.addChoice("Mid Freq", new String[]{"200", "300", "500", "700", "1", "1.5", "2", "3", "4", "5", "7"}).build();
		options[5] = build.addRange("Mid Cut", 0, 10, 0.1f, false, "", 1, 0).build();
		options[6] = build.addChoice("Hi Freq", new String[]{"1.5", "2", "3", "4", "5"}).build();
		options[7] = build.addRange("Hi Boost", 0, 10, 0.1f, false, "", 1, 0).build();
		options[8] = build.addChoice("Transformer", Choices.onOff).build();
	}
}
