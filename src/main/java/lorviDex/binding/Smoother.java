package lorviDex.binding;

import lorviDex.observable.Value;
import lorviDex.options2.Option;
import lorviDex.range.ValueRange;

/**
 * Tap tempo for a checked option (a delay time, a modulation speed, a decay). Each run of action is
 * a tap; the mean of the last tap intervals is written to the bound value in the option's unit:
 * milliseconds, seconds for " s" and a rate for " Hz".
 */
public final class Smoother {

    /** Taps further apart than this start a new count. */
    private static final long MAX_INTERVAL_MS = 3000;

    /** Number of recent intervals averaged. */
    private static final int INTERVALS = 4;

    private Value value;
    private Option option;

    /** The bound option's range; null until bind. */
    public ValueRange range;

    private final long[] intervals = new long[INTERVALS];
    private int intervalCount;
    private long lastTap;
    private boolean tapped;

    public final Runnable action = this::tap;

    /**
     * Binds the value and its option; taps made before are forgotten.
     */
    public final void bind(Value value, Option option) {
        this.value = value;
        this.option = option;
        this.range = option.control;
        intervalCount = 0;
        tapped = false;
    }

    private void tap() {
        long now = System.nanoTime() / 1000000L;
        long interval = now - lastTap;
        boolean first = !tapped || interval > MAX_INTERVAL_MS;
        lastTap = now;
        tapped = true;
        // A first tap, or one after a long pause, only starts the count.
        if (first || value == null) {
            intervalCount = 0;
            return;
        }
        intervals[intervalCount % INTERVALS] = interval;
        intervalCount++;
        int n = Math.min(intervalCount, INTERVALS);
        long sum = 0;
        for (int i = 0; i < n; i++) sum += intervals[i];
        float ms = (float) sum / n;
        float display = ms;
        if (" s".equals(option.label))
            display = ms / 1000.0f;
        else if (" Hz".equals(option.label))
            display = 1000.0f / ms;
        // Kept within the range, as a position of 0..1, then written as the model's raw value.
        float position = Math.max(0.0f, Math.min(1.0f, range.toNormalized(display)));
        value.setValue(range.toRaw(position), this);
    }
}
