/*
 * Defines twelve options: indices 0 to 5 hold the same Time to Balance settings used by the other
 * delay combinations here, 6 to 10 hold Pre Delay through loCut, and 11 holds Mix.
 */
package lorviDex.effects4;

import lorviDex.options2.Option;
import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;

public final class DelayChamber extends BaseEffect {

	public DelayChamber() {
		super("Delay + Chamber");
		final ParamBuilder block = new ParamBuilder();
		options = new Option[12];
		options[0] = block.addRange("Time", 1.0f, 3000.0f, 1, false, " ms", 0, 0).markChecked().build();
		options[1] = block.addChoice("Pattern", Choices.noteDivisions).build();
		options[2] = block.addRange("Feed HiCut", 1.0f, 20.0f, 50, true, " Hz", 2, 0).build();
		options[3] = block.stepped("Feedback").build();
		options[4] = block.stepped("XFeed").build();
		options[5] = block.addRange("Balance", -100.0f, 100.0f, 5, false, " %", 0, 0).build();
		// Unlike ChorusChamber, Pre Delay here is an explicit 0 to 200 range rather than the
		// builder's delayMs shorthand.
		options[6] = block.addRange("Pre Delay", 0.0f, 200.0f, 2, false, " ms", 0, 0).build();
		// Decay is the second markChecked entry after Time.
		options[7] = block.addRange("Decay", 0.1f, 5.0f, 50, true, " s", 2, 0).markChecked().build();
		options[8] = block.addRange("Size", 2.0f, 100.0f, 2, false, "", 2, 0).build();
		options[9] = block.addRange("Damping", 1.0f, 20.0f, 50, true, " Hz", 2, 0).build();
		options[10] = block.loCut().build();
		options[11] = block.stepped("Mix").build();
	}

}
