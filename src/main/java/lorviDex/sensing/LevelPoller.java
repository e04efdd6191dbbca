package lorviDex.sensing;

import lorviDex.band.BandArray;
import lorviDex.observable.Value;
import lorviDex.parameters.FreqParam;
import lorviDex.range.ValueRange;

/**
 * Background worker that, every 600 ms, lowers the band mapped to each
 * detector bin whose activity count is above 32 and not falling.
 */
public final class LevelPoller implements Runnable {

	public final ActivityDetector owner;

	public boolean running;
	public Thread thread;
	/**
	 * Both arrays are fixed at 100 entries, so the detector may have at most 100 bins.
	 */
	private final int[] bandIndex;
	private final int[] lastValues;
	public BandArray source;
	public ValueRange scaler;

	public LevelPoller(ActivityDetector owner) {
		this.bandIndex = new int[100];
		this.lastValues = new int[100];
		this.owner = owner;
		running = false;
	}

	/** Maps each detector bin to the nearest band of the given levels. */
	public void computeMapping(BandArray levels) {
		this.source = levels;
		float[] freqs = levels.toFloats();

		FreqParam param = new FreqParam();
		// Bin i maps to position i/n, which FreqParam turns into a frequency.
		float step = 1.0F / owner.counts.length;
		float freq = freqs[0];
		float hi = freqs[1];
		int j = 0;
		for (int i = 0; i < owner.counts.length; ++i) {
			float f = param.toValue(step * i);
			float below = f - freq;
			float above = hi - f;
			// When f passes the upper edge, move up one band pair. Only one step is taken per bin,
			// and freqs[j + 1] must exist.
			if (above < 0.0F) {
				++j;
				freq = freqs[j];
				hi = freqs[j + 1];
				below = f - freq;
				above = hi - f;
			}
			// Each bin goes to whichever of the two bracketing bands is closer.
			if (below < above) {
				bandIndex[i] = j;
			} else {
				bandIndex[i] = j + 1;
			}
		}
	}

	public void stop() {
		if (thread == null) {
			return;
		}
		running = false;
		thread.interrupt();
		thread = null;
	}

	/* Runnable contract */

	@Override
	public void run() {
		// Something outside this class must set running to true before the thread starts, because
		// the constructor sets it to false.
		while (running) {
			try {
				Thread.sleep(600L);
			} catch (InterruptedException e) {
				// The interrupt from stop() ends the loop here.
				return;
			}
			for (int i = 0; i < owner.counts.length; ++i) {
				int value = owner.counts[i];
				int delta = value - lastValues[i];
				// Only bins above 32 whose count has not dropped since the last poll are lowered.
				if (value > 32 && delta >= 0) {
					int j = bandIndex[i];
					Value bandValue = source.items[j];
					float k = (Float) bandValue.getValue();
					// One step is subtracted and clamped at 0 before the value is snapped to the steps.
					k = Math.max(0.0F, k - scaler.step);
					k = scaler.snap(k);
					bandValue.setValue(k, this);
				}
				// The last value is updated on every pass, not only when a band was lowered.
				lastValues[i] = value;
			}
		}
	}
}
