/*
 * Logarithmic frequency scale from 22 Hz to 2.5 kHz, named HPF.
 */
package lorviDex.param;

final public class HpfScale extends LogFrequencyScale {

	public HpfScale() {
		super(1f / 40f, 22f, 2500f);
	}

	@Override
	public String getName() {
		return "HPF";
	}
}
