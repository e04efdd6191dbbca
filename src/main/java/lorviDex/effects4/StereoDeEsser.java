/*
 * Sets up the Stereo DeEsser effect as six options: four built with identical addRange arguments
 * and two choices whose string lists are written inline.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class StereoDeEsser extends BaseEffect {
	public StereoDeEsser() {
		super("Stereo DeEsser");
		var factory = new ParamBuilder();
		options = new Option[6];
		options[0] = factory.addRange("Lo-Band", 0, 50, 1, false, "", 1, 0).build();
		options[1] = factory.addRange("Hi-Band", 0, 50, 1, false, "", 1, 0).build();
		options[2] = factory.addRange("Lo-Band", 0, 50, 1, false, "", 1, 0).build();
		options[3] = factory.addRange("Hi-Band", 0, 50, 1, false, "", 1, 0).build();
		// The inline array's order is the order in which the choices are handed to addChoice.
		options[4] = factory.addChoice("A", new String[]{"Female", "Male"}).build();
		options[5] = factory.addChoice("Mode", new String[]{"Stereo", "M/S"}).build();
	}
}
