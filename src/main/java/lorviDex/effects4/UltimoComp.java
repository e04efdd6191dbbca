/*
 * Defines the Ultimo Comp effect as six options: an Active switch, In and Out Gain both passing
 * -48 and 0, Attack and Release both passing 1, 7 and 0.1f, and a Ratio choice.
 */
package lorviDex.effects4;

import lorviDex.effectparams.Choices;
import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;

public final class UltimoComp extends BaseEffect {
	public UltimoComp() {
		super("Ultimo Comp");
		var builder = new ParamBuilder();
		options = new Option[6];
		options[0] = builder.addChoice("Active", Choices.onOff).build();
		options[1] = builder.addRange("In Gain", -48, 0, 1, false, " dB", 0, 0).build();
		options[2] = builder.addRange("Out Gain", -48, 0, 1, false, " dB", 0, 0).build();
		options[3] = builder.addRange("Attack", 1, 7, 0.1f, false, "", 1, 0).build();
		options[4] = builder.addRange("Release", 1, 7, 0.1f, false, "", 1, 0).build();
		// Ratio's last entry is the text "All" among numeric labels, and all of them are kept as
		// strings.
		options[5] = builder.addChoice("Ratio", new String[]{"4", "8", "12", "20", "All"}).build();
	}
}
