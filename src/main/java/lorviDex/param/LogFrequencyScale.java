/*
 * Maps frequencies in Hz onto 0..1 by their base-10 logarithm between a minimum and a maximum,
 * which default to 22 Hz and 20 kHz. Stepped values are doubled, rounded frequencies. toStep snaps
 * to the nearest entry of a fixed descending table, and fromStep halves back before normalizing,
 * so 1000 Hz steps as 2000 and returns to 1000 Hz.
 */
package lorviDex.param;

import lorviDex.text.TimeFormat;
import lorviDex.range.ValueRange;

public class LogFrequencyScale extends ValueRange {

	private double logMin;
	private double logMax;
	private double logRange;
	/**
	 * This table must stay in descending order for the nearest-entry search in toStep.
	 */
	private int thirdOctaveTable[] = { 40000, 36000, 32000, 28000, 25000,
			22400, 20000, 18000, 16000, 14200, 12600, 11200, 10000, 9000,
			8000, 7100, 6300, 5600, 5000, 4480, 4000, 3600, 3200, 2800, 2500,
			2240, 2000, 1800, 1600, 1420, 1260, 1120, 1000, 900, 800, 710, 630,
			560, 500, 448, 400, 360, 320, 280, 250, 224, 200, 180, 160, 142,
			126, 112, 100, 90, 80, 71, 63, 56, 50, 44 };

	public LogFrequencyScale() {
		super(1f / 61f);
		logMin = Math.log10(22);
		logMax = Math.log10(20000);
		logRange = logMax - logMin;
	}

	public LogFrequencyScale(float widelength, float minimum, float maximum) {
		super(widelength);
		logMin = Math.log10(minimum);
		logMax = Math.log10(maximum);
		logRange = logMax - logMin;
	}

	@Override
	public final float normalize(float hzValue) {
		// The result is not clamped, so frequencies below the minimum give negative results.
		return (float) ((Math.log10(hzValue) - logMin) / logRange);
	}

	@Override
	public final float denormalize(float value) {
		double logValue = logMin + (value * logRange);
		// Clamping keeps results between the minimum and the maximum even for inputs outside 0..1.
		logValue = Math.max(logMin, Math.min(logMax, logValue));
		return (float) Math.pow(10, logValue);
	}

	@Override
	public final float fromStep(float steppedValue) {
		return normalize(Math.round(steppedValue / 2));
	}

	@Override
	public final float toStep(float normalizedValue) {
		int[] array = thirdOctaveTable;
		int stepped = Math.round(denormalize(normalizedValue) * 2);
		int high = array.length - 1;
		if (high < 0) {
			throw new IllegalArgumentException("The array cannot be empty");
		}
		int low = 0;
		// binary search for the table entry nearest to the stepped value
		while (low < high) {
			int mid = (low + high) / 2;
			float distance = Math.abs(array[mid] - stepped);
			int next = mid + 1;
			// When the next entry is at least as close, the search moves toward it, so ties
			// resolve to the smaller entry.
			if (Math.abs(array[next] - stepped) <= distance) {
				low = next;
				continue;
			}
			high = mid;
		}
		return thirdOctaveTable[high];
	}

	@Override
	public String getName() {
		return "Freq";
	}

	@Override
	public final String format(float value) {
		// Precision drops as magnitude grows: 12500 is divided to 12.5 and formatted with
		// precision 1, while 1250 becomes 1.25 with precision 2.
		if (denormalize(value) >= 10000) {
			return TimeFormat.formatFixed(
					denormalize(value) / 1000f, 1, false) + " kHz";
		}
		if (denormalize(value) >= 1000) {
			return TimeFormat.formatFixed(
					denormalize(value) / 1000f, 2, false) + " kHz";
		}
		return TimeFormat.formatFixed(denormalize(value), 0, false)
				+ " Hz";
	}

	@Override
	public final String formatShort(float normalizedValue) {
		return null;
	}
}
