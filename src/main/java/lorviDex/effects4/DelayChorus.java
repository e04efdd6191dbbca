/*
 * Defines twelve options: the shared delay settings Time to Balance at indices 0 to 5, Speed to
 * Wave at 6 to 10 with the same arguments as ChorusChamber's first five, and Mix at 11.
 */
package lorviDex.effects4;

import lorviDex.options2.Option;
import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;

public final class DelayChorus extends BaseEffect {

	public DelayChorus() {
		super("Delay + Chorus");
		final ParamBuilder block = new ParamBuilder();
		options = new Option[12];
		options[0] = block.addRange("Time", 1.0f, 3000.0f, 1, false, " ms", 0, 0).markChecked().build();
		options[1] = block.addChoice("Pattern", Choices.noteDivisions).build();
		options[2] = block.addRange("Feed HiCut", 1.0f, 20.0f, 50, true, " Hz", 2, 0).build();
		options[3] = block.stepped("Feedback").build();
		options[4] = block.stepped("XFeed").build();
		options[5] = block.addRange("Balance", -100.0f, 100.0f, 5, false, " %", 0, 0).build();
		// Speed is passed through markChecked here, as Time is, giving two marked entries.
		options[6] = block.addRange("Speed", 0.05f, 4.0f, 50, true, " Hz", 2, 0).markChecked().build();
		options[7] = block.addPercentage("Depth", 5).build();
		options[8] = block.addRange("Delay", 0.5f, 50f, 50, true, " ms", 1, 0).build();
		options[9] = block.addRange("Phase", 0, 180, 5, false, "", 0, 0).build();
		options[10] = block.addPercentage("Wave", 5).build();
		options[11] = block.stepped("Mix").build();
	}

}
