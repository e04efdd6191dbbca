/*
 * Level in dB from -90 upward, mapped to 0..1 by four linear segments. Normalized 0 is shown as
 * minus infinity.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

public class LevelCurve extends DbCurve
{
    public LevelCurve() { super(1/250f); }

    @Override
    public String formatValue(float val)
    {
        return formatShort(val);
    }

    @Override
    public String formatShort(float val)
    {
        // Position 0 is -90 dB, the value DbCurve sends as raw 0.
        if(val == 0)
            return "-\u221e";
        else
        {
            return TimeFormat.formatFixed(fromNormalized(val), 1, true);
        }
    }

    // piecewise linear, finer steps towards the top of the range
    @Override
    public float toNormalized(float inval)
    {
        // The breakpoints are -60 dB at 0.0625, -30 at 0.25, -10 at 0.5 and +10 at 1. Each higher
        // segment covers fewer dB per unit of travel. Example: -20 dB gives 0.25 + 10/80 = 0.375.
        if(inval < -60)
            return (inval + 90) / 480;
        else if(inval < -30)
            return 0.0625f + (inval + 60) / 160;
        else if(inval < -10)
            return  0.25f + ((inval + 30) / 80);
        else
            return 0.5f + ((inval + 10) / 40);
    }

    @Override
    public String getName() { return "Level"; }

    @Override
    public float fromNormalized(float outval)
    {
        // This is the inverse of toNormalized, for example 0.375 gives -30 + 0.125 * 80 = -20 dB.
        if(outval < 0.0625f)
            return -90 + outval * 480;
        else if(outval < 0.25f)
            return -60 + (outval - 0.0625f) * 160;
        else if(outval < 0.5f)
            return -30 + (outval - 0.25f) * 80;
        else
            return -10 + (outval - 0.5f) * 40;
    }
}
