package lorviDex.curve;

import lorviDex.range.ScaleOption;
import lorviDex.text.TimeFormat;

/**
 * The primary scale when a set names no other: 0 to 100 percent in steps of 1.
 */
final class DefaultScale extends ScaleOption
{
    public DefaultScale() { super(1/100f); }

    @Override
    public final String getName() { return "Value"; }

    @Override
    public final String formatValue(float val)
    {
        return formatShort(val) + " %";
    }

    @Override
    public final String formatShort(float val)
    {
        return TimeFormat.formatFixed(Math.round(fromNormalized(val)), 0, false);
    }

    @Override
    public final float toNormalized(float inval)
    {
        return inval / 100;
    }

    @Override
    public final float fromNormalized(float outval)
    {
        return 100 * outval;
    }
}
