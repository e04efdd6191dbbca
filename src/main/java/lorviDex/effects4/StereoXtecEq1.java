/*
 * Describes the Stereo Xtec EQ1 effect as eleven options. It has an Active switch, a Gain range,
 * and low and high boost and attenuation ranges passing 0 to 10 with 0.1f. It also has fixed
 * frequency choices given as inline string arrays and a Transformer switch.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoXtecEq1 extends BaseEffect {
	public StereoXtecEq1() {
		super("Stereo Xtec EQ1");
		var build = new ParamBuilder();
		options = new Option[11];
		options[0] = build.addChoice("Active", Choices.onOff).build();
		options[1] = build.addRange("Gain", -12, 12, 0.5f, false, " dB", 1, 0).build();
		options[2] = build.addRange("Lo Boost", 0, 10, 0.1f, false, "", 1, 0).build();
		// Each frequency choice keeps its labels in the order listed, passed to addChoice as plain
		// strings.
		options[3] = build.addChoice("Lo Freq", new String[]{"20", "30", "60", "100"}).build();
		options[4] = build.addRange("Lo Att", 0, 10, 0.1f, false, "", 1, 0).build();
		options[5] = build.addRange("Hi Width", 0, 10, 0.1f, false, "", 1, 0).build();
		options[6] = build.addRange("Hi Boost", 0, 10, 0.1f, false, "", 1, 0).build();
		options[7] = build.addChoice("Hi Freq", new String[]{"3k", "4k", "5k", "8k", "10k", "12k", "16k"}).build();
		options[8] = build.addRange("Hi Att", 0, 10, 0.1f, false, "", 1, 0).build();
		// Att Select offers three labels of its own, separate from both frequency lists above.
		options[9] = build.addChoice("Att Select", new String[]{"5k", "10k", "20k"}).build();
		options[10] = build.addChoice("Transformer", Choices.onOff).build();
	}
}
