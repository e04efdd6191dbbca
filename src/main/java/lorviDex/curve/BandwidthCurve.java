/*
 * Maps a normalized position onto a fixed table of 25 ratios and a parallel table of 25 labels.
 * Both tables are read in reverse: position 0 picks the last entry and 1 picks the first. Raw
 * values are 1-based table indexes.
 */
package lorviDex.curve;

import lorviDex.easing.Easing;

public class BandwidthCurve extends Easing
{
    private static final String[] ratioLabels = new String[]{"1.5", "1.4", "1.3", "1.2", "1.1", "1", "0.95", "0.9", "0.85", "0.8", "3/4", "0.7", "2/3", "0.6", "0.55", "0.5", "0.45", "0.4", "1/3", "0.3", "1/4", "0.2", "1/6", "0.13", "1/9"};
    public static final float[] ratios = new float[]{1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f, 0.95f, 0.9f, 0.85f, 0.8f, 0.75f, 0.7f, 2f/3, 0.6f, 0.55f, 0.5f, 0.45f, 0.4f, 1/3f, 0.3f, 0.25f, 0.2f, 1/6f, 0.13f, 1/9f};

    public BandwidthCurve() { super(1/(float)ratios.length); }

    @Override
    public float toRaw(float f) { return roundIndex(f) + 1; }

    @Override
    public float fromRaw(float f)
    {
        // Turns the 1-based raw index into a 0-based one and clamps it at zero. Example: raw 1
        // gives 0, raw 25 gives 24/24 = 1, and raw 0 clamps to position 0.
        f--;
        return toNormalized(f < 0 ? 0 : f);
    }

    @Override
    public final float toNormalized(float inval)
    {
        return inval / (ratios.length-1);
    }

    @Override
    public final float fromNormalized(float outval)
    {
        int index = roundIndex(outval);
        // Example: position 0 gives ratios[24] = 1/9, position 1 gives ratios[0] = 1.5, and 0.5
        // rounds to index 12, giving ratios[12] = 2/3.
        return ratios[ratios.length-1-index]; // inverted index
    }

    @Override
    public final float interpolate(float weight, float value)
    {
        // Adds the shortfall of weight from 1 to the value before clampPosition, so weight 1
        // passes the value through to that call unchanged.
        return clampPosition(value + (1 - weight));
    }

    @Override
    public final String formatValue(float val) { return formatShort(val); }

    @Override
    public final String formatShort(float val)
    {
        int index = roundIndex(val);
        return ratioLabels[ratioLabels.length-1-index];
    }

    private static int roundIndex(float value)
    {
        // Snaps to the nearest of 24 grid steps. The value must lie in 0..1 for the index to stay
        // inside both tables.
        return Math.round(value * (ratios.length-1));
    }

    @Override
    public final String getName()
    {
        return "Bw";
    }
}
