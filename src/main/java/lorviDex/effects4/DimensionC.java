/*
 * Defines seven choice options: an on/off Active switch, a Mode taken from Choices.channelModes,
 * and five more on/off switches labelled Dry and 1 to 4.
 */
package lorviDex.effects4;

import lorviDex.options2.Option;
import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;

public final class DimensionC extends BaseEffect {

	public DimensionC() {
		// Only LegacyEffectFactory creates this effect, as type 16 for groups below 4.
		super("Dimension-C");
		final ParamBuilder block = new ParamBuilder();
		options = new Option[7];
		options[0] = block.addChoice("Active", Choices.onOff).build();
		options[1] = block.addChoice("Mode", Choices.channelModes).build();
		options[2] = block.addChoice("Dry", Choices.onOff).build();
		options[3] = block.addChoice("1", Choices.onOff).build();
		options[4] = block.addChoice("2", Choices.onOff).build();
		options[5] = block.addChoice("3", Choices.onOff).build();
		options[6] = block.addChoice("4", Choices.onOff).build();
	}

}
