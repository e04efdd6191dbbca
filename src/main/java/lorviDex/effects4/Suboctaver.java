package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class Suboctaver extends BaseEffect {
	public Suboctaver() {
		super("Suboctaver");
		var builder = new ParamBuilder();
		// Two identical groups of five, A at 0–4 and B at 5–9, so each B slot is its A slot plus
		// 5; for example, B: Dry is 7.
		options = new Option[10];
		options[0] = builder.pick("A: Active", Choices.onOff).build();
		options[1] = builder.pick("A: Range", Choices.bands).build();
		options[2] = builder.sized("A: Dry", 2).build();
		options[3] = builder.sized("A: Octave -1", 2).build();
		options[4] = builder.sized("A: Octave -2", 2).build();
		options[5] = builder.pick("B: Active", Choices.onOff).build();
		options[6] = builder.pick("B: Range", Choices.bands).build();
		options[7] = builder.sized("B: Dry", 2).build();
		options[8] = builder.sized("B: Octave -1", 2).build();
		options[9] = builder.sized("B: Octave -2", 2).build();
	}
}
