/*
 * Defines the Wave Designer effect as two matching sets, A and B, of Attack, Sustain and Gain
 * options, all built with addRange.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class WaveDesigner extends BaseEffect {
	public WaveDesigner() {
		super("Wave Designer");
		var builder = new ParamBuilder();
		options = new Option[6];
		// Every option here passes 0.5f as the last argument, where each addRange call in the
		// other effects of this package passes 0.
		options[0] = builder.addRange("Attack A", -100, 100, 2, false, " %", 0, 0.5f).build();
		options[1] = builder.addRange("Sustain A", -100, 100, 2, false, " %", 0, 0.5f).build();
		options[2] = builder.addRange("Gain A", -24, 24, 0.5f, false, " dB", 1, 0.5f).build();
		options[3] = builder.addRange("Attack B", -100, 100, 2, false, " %", 0, 0.5f).build();
		options[4] = builder.addRange("Sustain B", -100, 100, 2, false, " %", 0, 0.5f).build();
		options[5] = builder.addRange("Gain B", -24, 24, 0.5f, false, " dB", 1, 0.5f).build();
	}
}
