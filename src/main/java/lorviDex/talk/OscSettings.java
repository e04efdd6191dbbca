/*
 * Creates seven oscillator parameter values under the config root and reports each to the change
 * listener with false as its second argument. The on state sits under /-stat/osc, the rest under
 * /config/osc. Level uses the level range and both frequencies use the frequency range, all
 * starting at 0.0. fsel starts as the Boolean false, and type and dest start at integer 0.
 */
package lorviDex.talk;

import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.PeakFloatValue;
import lorviDex.observable.Value;

public final class OscSettings {

    public final PeakFloatValue registry;
    /** Oscillator on state. */
    public Value oscOn;
    /** Oscillator output level. */
    public Value oscLevel;
    /** Frequency selection. */
    public Value oscFsel;
    /** Oscillator frequency 1. */
    public Value oscF1;
    /** Oscillator frequency 2. */
    public Value oscF2;
    /** Oscillator type. */
    public Value oscType;
    /** Oscillator destination. */
    public Value oscDest;

	public OscSettings(MixerBase config, ChangeListener listener) {
		registry = new PeakFloatValue();

		oscOn = config.root.create("/-stat/osc/on", false);
		listener.onChanged(oscOn, false);

		oscLevel = config.root.create("/config/osc/level", 0.0F, config.levelSource.levelRange);
		listener.onChanged(oscLevel, false);

		oscFsel = config.root.create("/config/osc/fsel", false);
		listener.onChanged(oscFsel, false);

		oscF1 = config.root.create("/config/osc/f1", 0.0F, config.levelSource.freqRange);
		listener.onChanged(oscF1, false);

		oscF2 = config.root.create("/config/osc/f2", 0.0F, config.levelSource.freqRange);
		listener.onChanged(oscF2, false);

		oscType = config.root.create("/config/osc/type", 0);
		listener.onChanged(oscType, false);

		oscDest = config.root.create("/config/osc/dest", 0);
		listener.onChanged(oscDest, false);
	}
}
