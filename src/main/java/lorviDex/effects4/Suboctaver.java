/*
 * Builds the Suboctaver effect as two groups of five options with an A: or B: prefix. Each group
 * has an on/off switch, a band choice from Choices.bands and three percentages, each passing 2.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class Suboctaver extends BaseEffect {
	public Suboctaver() {
		super("Suboctaver");
		var builder = new ParamBuilder();
		options = new Option[10];
		options[0] = builder.addChoice("A: Active", Choices.onOff).build();
		options[1] = builder.addChoice("A: Range", Choices.bands).build();
		options[2] = builder.addPercentage("A: Dry", 2).build();
		options[3] = builder.addPercentage("A: Octave -1", 2).build();
		options[4] = builder.addPercentage("A: Octave -2", 2).build();
		// Group B begins at index 5, so each B option sits exactly five slots after its A
		// counterpart.
		options[5] = builder.addChoice("B: Active", Choices.onOff).build();
		options[6] = builder.addChoice("B: Range", Choices.bands).build();
		options[7] = builder.addPercentage("B: Dry", 2).build();
		options[8] = builder.addPercentage("B: Octave -1", 2).build();
		options[9] = builder.addPercentage("B: Octave -2", 2).build();
	}
}
