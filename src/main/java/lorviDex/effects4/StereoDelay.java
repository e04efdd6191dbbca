/*
 * Defines the Stereo Delay effect as twelve options created in order by a single ParamBuilder.
 * Time is the one option marked with markChecked() before build(), and both Factor options reuse
 * the shared Choices.factors list.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoDelay extends BaseEffect {
	public StereoDelay() {
		super("Stereo Delay");
		var factory = new ParamBuilder();
		options = new Option[12];
		options[0] = factory.stepped("Mix").build();
		options[1] = factory.addRange("Time", 1, 3000, 1, false, " ms", 0, 0).markChecked().build();
		options[2] = factory.addChoice("Mode", new String[]{"ST", "X", "M"}).build();
		options[3] = factory.addChoice("Factor L", Choices.factors).build();
		options[4] = factory.addChoice("Factor R", Choices.factors).build();
		options[5] = factory.balance("Offset L/R", 1).build();
		options[6] = factory.loCut().build();
		options[7] = factory.hiCut().build();
		// The feed filters use the loFreq and hiFreq helpers with their own labels, separate from
		// the loCut and hiCut helpers just above.
		options[8] = factory.loFreq("Feed LoCut").build();
		options[9] = factory.stepped("Feed L").build();
		options[10] = factory.stepped("Feed R").build();
		options[11] = factory.hiFreq("Feed HiCut").build();
	}
}
