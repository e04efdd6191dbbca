/*
 * Creates the Stereo Guitar Amp effect with eight amount options and one Cabinet on/off choice,
 * all built through a single ParamBuilder into a nine-slot array.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoGuitarAmp extends BaseEffect {
	public StereoGuitarAmp() {
		super("Stereo Guitar Amp");
		var build = new ParamBuilder();
		options = new Option[9];
		// Each amount call is given only its label, with no other arguments.
		options[0] = build.amount("Preamp").build();
		options[1] = build.amount("Buzz").build();
		options[2] = build.amount("Punch").build();
		options[3] = build.amount("Crunch").build();
		options[4] = build.amount("Drive").build();
		options[5] = build.amount("Level").build();
		options[6] = build.amount("Low").build();
		options[7] = build.amount("High").build();
		options[8] = build.addChoice("Cabinet", Choices.onOff).build();
	}
}
