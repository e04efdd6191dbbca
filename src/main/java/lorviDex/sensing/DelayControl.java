package lorviDex.sensing;

import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.text.NamedValue;

/**
 * Abstract delay control with a fixed set of delay-time choices.
 */
public abstract class DelayControl {

	/** Predefined delay-time choices (display name and internal value). */
	public static NamedValue[] delayOptions() {
		// Apart from None, each value is the delay in 50 ms steps, e.g. 500 ms is 10 and 2 sec is
		// 40. A new array is built on every call.
		return new NamedValue[] {
				NamedValue.of("None", Integer.valueOf(1)),
				NamedValue.of("100 ms", Integer.valueOf(2)),
				NamedValue.of("200 ms", Integer.valueOf(4)),
				NamedValue.of("500 ms", Integer.valueOf(10)),
				NamedValue.of("1 sec", Integer.valueOf(20)),
				NamedValue.of("1.5 sec", Integer.valueOf(30)),
				NamedValue.of("2 sec", Integer.valueOf(40)), };
	}

	public Value enableParam;
	public Value rangeParam;
	public Value modeParam;
	public Value delayParam;

	/** Applies the given delay choice to the device. */
	public abstract void applyDelay(int mode, MixerBase device);

	/** Returns the labels for the given device. */
	public abstract String[] getLabels(MixerBase device);
}
