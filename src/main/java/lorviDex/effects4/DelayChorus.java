package lorviDex.effects4;

import lorviDex.options2.Option;
import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;

public final class DelayChorus extends BaseEffect {

	public DelayChorus() {
		super("Delay + Chorus");
		final ParamBuilder block = new ParamBuilder();
		// Twelve options. Entries 0 to 5 are the delay part, 6 to 10 the chorus part, and 11 the
		// mix.
		options = new Option[12];
		options[0] = block.range("Time", 1.0f, 3000.0f, 1, false, " ms", 0, 0).markChecked().build();
		options[1] = block.choice("Pattern", Choices.noteDivisions).build();
		options[2] = block.range("Feed HiCut", 1.0f, 20.0f, 50, true, " Hz", 2, 0).build();
		options[3] = block.stepped("Feedback").build();
		options[4] = block.stepped("XFeed").build();
		options[5] = block.range("Balance", -100.0f, 100.0f, 5, false, " %", 0, 0).build();
		// Time and Speed are the two options marked checked, one for each part.
		options[6] = block.range("Speed", 0.05f, 4.0f, 50, true, " Hz", 2, 0).markChecked().build();
		options[7] = block.percentage("Depth", 5).build();
		options[8] = block.range("Delay", 0.5f, 50f, 50, true, " ms", 1, 0).build();
		options[9] = block.range("Phase", 0, 180, 5, false, "", 0, 0).build();
		options[10] = block.percentage("Wave", 5).build();
		options[11] = block.stepped("Mix").build();
	}

}
