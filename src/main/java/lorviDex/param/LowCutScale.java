/*
 * Logarithmic frequency scale limited to 22 Hz through 500 Hz.
 */
package lorviDex.param;

final public class LowCutScale extends LogFrequencyScale {

	public LowCutScale() {
		super(1f / 28f, 22f, 500f);
	}

}
