/*
 * Logarithmic frequency scale limited to 800 Hz through 20 kHz.
 */
package lorviDex.param;

final public class HighCutScale extends LogFrequencyScale {

	public HighCutScale() {
		super(1f / 28f, 800f, 20000f);
	}
}
