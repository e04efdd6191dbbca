/*
 * Logarithmic frequency scale from 40 Hz to 1 kHz, named HPF.
 */
package lorviDex.param;

final public class WideHpfScale extends LogFrequencyScale {

	public WideHpfScale() {
		super(1f / 28f, 40f, 1000f);
	}

	@Override
	public String getName() {
		return "HPF";
	}
}
