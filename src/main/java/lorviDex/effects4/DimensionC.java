package lorviDex.effects4;

import lorviDex.options2.Option;
import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;

public final class DimensionC extends BaseEffect {

	public DimensionC() {
		super("Dimension-C");
		final ParamBuilder block = new ParamBuilder();
		// Seven on/off or mode choices and no numeric ranges. Entries 3 to 6 are labelled "1" to
		// "4".
		options = new Option[7];
		options[0] = block.choice("Active", Choices.onOff).build();
		options[1] = block.choice("Mode", Choices.channelModes).build();
		options[2] = block.choice("Dry", Choices.onOff).build();
		options[3] = block.choice("1", Choices.onOff).build();
		options[4] = block.choice("2", Choices.onOff).build();
		options[5] = block.choice("3", Choices.onOff).build();
		options[6] = block.choice("4", Choices.onOff).build();
	}

}
