package lorviDex.curve;

/**
 * The last levels of a curve, newest first: setLevel stores a level at start, and nextSample
 * reads from position backwards in time, one stored level a call.
 */
public final class CurveSampler
{
    private final float[] levels = new float[100];
    /** Index of the newest level. */
    public int start;
    /** Index of the level the next sample reads. */
    public int position;

    public void setLevel(float level)
    {
        start = (start + 1) % levels.length;
        levels[start] = level;
    }

    public float nextSample()
    {
        final float level = levels[position];
        position = (position + levels.length - 1) % levels.length;
        return level;
    }
}
