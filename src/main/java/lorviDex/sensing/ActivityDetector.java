/*
 * Keeps per-bin activity counts from float frames delivered through dataChanged, weighting rises
 * by a gain that GainListener copies from the source value at construction and on every change.
 * Each frame updates count, smoothed trend and previous value per bin, then the peak index and the
 * frame average used by the next frame. prev, trend and counts must be allocated, at least as long
 * as a frame, before the first frame arrives.
 */
package lorviDex.sensing;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

/**
 * Tracks per-bin activity counts from incoming spectrum frames, weighted by a
 * sensitivity gain; the counts are read by {@link LevelPoller}.
 */
public final class ActivityDetector implements ValueListener {

	public final GainListener gainListener;
	public final ObservableValue source;

	float gain = 0.05F;
	public float[] prev;
	public float[] trend;
	public int[] counts;
	public Value target;
	public int lastIndex;
	public float average;
	private int stableCount = 0;

	public ActivityDetector(ObservableValue source) {
		gainListener = new GainListener(this);
		this.source = source;
		gainListener.setGain((Float) source.getValue());
		source.addListener(gainListener);
	}

	/* ValueListener contract */

	@Override
	public void dataChanged(Object value, Object prevValue, Object nextValue) {
		float[] current = (float[]) value;
		int maxIdx = 0;
		float maxVal = -Float.MAX_VALUE;

		float sum = 0.0F;
		for (int i = 0; i < current.length; ++i) {
			float v = current[i];
			float lastValue = prev[i];
			float tr = trend[i];

			float delta = v - lastValue;
			float distAvg = v - average;
			if (delta <= 0.0F) {
				// Example: a falling or flat bin 0.05 above the previous frame average resets to
				// 0, while 0.2 above loses one.
				if (distAvg <= 100.0E-003F) {
					counts[i] = 0;
				} else {
					counts[i] = counts[i] - 1;
				}
			} else if (tr >= 0.0F) {
				// Compound assignment narrows the float sum to int, so gain 0.05 with trend 3 adds
				// 1, not 1.15.
				counts[i] += 1.0F + gain * tr;
			}

			trend[i] = 0.9F * tr + 0.1F * delta;
			prev[i] = v;

			if (maxVal < v) {
				maxVal = v;
				maxIdx = i;
			}
			sum += v;
		}

		if (maxIdx == lastIndex) {
			stableCount++;
		} else {
			stableCount = 0;
		}

		// After more than 45 frames with the same peak bin, that bin gains 2 more while its trend
		// is not falling.
		if (stableCount > 45 && trend[lastIndex] >= 0.0F) {
			counts[lastIndex] += 2;
		}

		lastIndex = maxIdx;
		average = sum / current.length;
	}
}
