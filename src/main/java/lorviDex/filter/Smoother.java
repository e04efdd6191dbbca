package lorviDex.filter;

/**
 * Exponential averaging of one RTA band: each new level moves the value by gain towards itself,
 * the rest of the old value is kept (value = value * retain + level * gain).
 */
public final class Smoother {
    /** The averaged level. */
    public float value;
    /** Share of the old value kept at each update. */
    public float retain;
    /** Share of the new level taken at each update. */
    public float gain = 1.0F;

    /**
     * Averages over the given number of updates (the RTA averaging choice, in 50 ms steps); 1 or
     * less takes each level as it comes.
     */
    public final void configure(int count) {
        int n = Math.max(1, count);
        gain = 1.0F / n;
        retain = 1.0F - gain;
    }
}
