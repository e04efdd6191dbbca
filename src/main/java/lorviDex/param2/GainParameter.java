/*
 * A linear gain range in which position 0 to 1 maps to -12 to +20 dB, so position 0.375 gives the
 * default of 0 dB. Snapping and clamping pass values through, so out-of-span values are kept
 * unchanged.
 */
package lorviDex.param2;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class GainParameter extends ValueRange
{
    public GainParameter()
    {
        super(1 / 64f);
    }

    @Override
    public String getUnitSuffix(float position)
    {
        return null;
    }

    @Override
    public float snapValue(float position)
    {
        return position;
    }

    @Override
    public float toPosition(float value)
    {
        return (value - -12) / 32f;
    }

    @Override
    public float toValue(float position)
    {
        return -12 + 32f * position;
    }

    @Override
    public float clampValue(float value)
    {
        return value;
    }

    @Override
    public float getDefaultValue()
    {
        return 0f;
    }

    @Override
    public String formatValue(float position)
    {
        // Formats with one decimal, so position 0.5 shows "4.0 dB".
        return TimeFormat.formatFixed(toValue(position), 1, false) + " dB";
    }

    @Override
    public String getName()
    {
        return "Gain";
    }
}
