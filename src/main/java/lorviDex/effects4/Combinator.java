/*
 * Fills a 29-entry option list through a public static helper, so the same layout can be written
 * at any offset of a larger array; the constructor uses offset 0.
 */
package lorviDex.effects4;

import lorviDex.options2.Option;
import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;

public final class Combinator extends BaseEffect {

	public Combinator() {
		super("Combinator");
		options = new Option[29];
		Combinator.fillParameters(options, 0);
	}

	/**
	 * Writes indices start through start + 28, so items must hold at least start + 29 entries.
	 * Otherwise an ArrayIndexOutOfBoundsException is thrown partway, after the earlier entries
	 * have been written.
	 */
	public static void fillParameters(final Option[] items, final int start) {
		final ParamBuilder block = new ParamBuilder();
		items[start + 0] = block.addChoice("Active", Choices.onOff).build();
		items[start + 1] = block.addRange("Band Solo", 0, 5, 1, false, "", 0, 0).build();
		items[start + 2] = block.stepped("Mix").build();
		items[start + 3] = block.addRange("Attack", 0, 19, 1, false, "", 0, 0).build();
		items[start + 4] = block.addRange("Release", 20, 3000, 50, true, " ms", 0, 0).build();
		items[start + 5] = block.addChoice("Auto Rel.", Choices.onOff).build();
		items[start + 6] = block.addRange("SBC", 1, 10, 1, false, "", 0, 0).build();
		items[start + 7] = block.addChoice("SBC", Choices.onOff).build();
		items[start + 8] = block.addRange("X-Over", -50, 50, 1, false, "", 0, 0).build();
		items[start + 9] = block.addRange("Filter", 0, 1, 1, false, "", 0, 0).build();
		items[start + 10] = block
				.addChoice("Ratio", new String[] { "1.1", "1.2", "1.3", "1.5", "1.7", "2", "2.5", "3", "3.5", "4", "5", "7", "10", "Lim" }).build();
		items[start + 11] = block.addRange("Thr", -40.0f, 0.0f, 0.5f, false, " dB", 1, 0.5f).build();
		items[start + 12] = block.addRange("Gain", -10.0f, 10.0f, 0.5f, false, " dB", 1, 0.5f).build();
		// five bands of threshold, gain and bypass
		for (int i = 0; i < 15; i += 3) {
			// i takes the values 0, 3, 6, 9 and 12, filling start + 13 to start + 27; for i = 12
			// the writes land at start + 25, 26 and 27.
			items[start + i + 13] = block.addRange("Thr ", -10.0f, 10.0f, 0.5f, false, " dB", 1, 0.0f).build();
			items[start + i + 14] = block.addRange("Gain", -10.0f, 10.0f, 0.5f, false, " dB", 1, 0.0f).build();
			items[start + i + 15] = block.addChoice("Bypass", Choices.onOff).build();
		}
		// Peak Meter takes the last index, right after the loop's final bypass at start + 27.
		items[start + 28] = block.addChoice("Peak Meter", Choices.onOff).build();
	}

}
