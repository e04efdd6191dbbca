/*
 * Maps frequencies on a log scale between a normalized 0..1 value and a linear internal range. By
 * default it covers 20 Hz to 20 kHz with internal values 10699 to 56622. The protected constructor
 * narrows the range for subclasses by recomputing the internal bounds through the default mapping
 * before it replaces the log bounds. Display uses Hz below 1000 and kHz from there up.
 */
package lorviDex.curve;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public class FrequencyParam extends ValueRange {

	/**
	 * These are per-instance fields rather than constants, so the protected constructor can
	 * overwrite them after the default values have been used.
	 */
	protected double logMin = Math.log10(20);
	protected double logMax = Math.log10(20000);
	private double logRange = (logMax - logMin);
	private int minScaled = 10699;
	private int maxScaled = 56622;
	/**
	 * With the defaults this is 56622 − 10699 = 45923 internal steps across 0..1.
	 */
	private int scaledRange = (maxScaled - minScaled);

	public FrequencyParam() {
		super(.00005f);
	}

	protected FrequencyParam(float min, float max) {
		super(1f / (max - min));
		// maxScaled first: toInternal still uses the default minScaled here
		this.maxScaled = Math.round(toInternal(toNormalized(max)));
		// This also reads the default logMin, logRange and scaledRange, so both bounds come from
		// one consistent mapping.
		this.minScaled = Math.round(toInternal(toNormalized(min)));
		this.scaledRange = maxScaled - minScaled;
		// The log bounds change only after both internal bounds are computed; doing this earlier
		// would turn toNormalized(max) into 1 and toNormalized(min) into 0 under the new bounds.
		this.logMin = Math.log10(min);
		this.logMax = Math.log10(max);
		this.logRange = logMax - logMin;
	}

	@Override
	public float fromInternal(float value) {
		return (value - minScaled) / scaledRange;
	}

	@Override
	public float toInternal(float value) {
		return minScaled + (value * scaledRange);
	}

	@Override
	public float toNormalized(float value) { // real-world to 0..1
		return (float) ((Math.log10(value) - logMin) / logRange);
	}

	@Override
	public float fromNormalized(float value) { // normalized to real-world
		double exponent = (value * logRange) + logMin;
		// Clamping the exponent keeps results inside the range, so any value above 1 gives logMax
		// and any value below 0 gives logMin. Example: 0.5 gives 10^(1.301 + 1.5), about 632 Hz.
		return (float) Math.pow(10.0d, Math.max(logMin, Math.min(logMax, exponent)));
	}

	@Override
	public final String format(float value) {
		// Example: 632 Hz is shown with no decimals and "Hz"; 20000 is divided by 1000 and shown
		// with two decimals and "kHz".
		return (fromNormalized(value) < 1000) ? (TimeFormat.formatFixed(fromNormalized(value), 0, false) + " Hz")
			: (TimeFormat.formatFixed(fromNormalized(value) / 1000, 2, false) + " kHz");
	}

	@Override
	public String getName() {
		return "Freq";
	}

	@Override
	public final String formatNumber(float value) {
		return null;
	}
}
