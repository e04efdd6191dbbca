/*
 * Logarithmic frequency scale from 160 Hz to 20 kHz, named LPF.
 */
package lorviDex.param;

public final class LpfScale extends LogFrequencyScale {

	public LpfScale() {
		super(1f / 40f, 160f, 20000f);
	}

	@Override
	public String getName() {
		return "LPF";
	}
}
