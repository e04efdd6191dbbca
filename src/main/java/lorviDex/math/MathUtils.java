package lorviDex.math;

/**
 * Number helpers of the value ranges.
 */
public final class MathUtils
{
    private MathUtils()
    {
    }

    /**
     * Rounds value to the nearest multiple of step: 37.4 to steps of 5 gives 35.
     */
    public static float roundTo(float value, float step)
    {
        return Math.round(value / step) * step;
    }
}
