/*
 * Maps a position linearly onto -40 to 0 dB, passing 1/40 to ValueRange, so position 0.5 gives -20
 * and displays as "-20 dB". getUnitSuffix treats its argument as a position.
 */
package lorviDex.param2;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class DimParameter extends ValueRange
{
    public DimParameter()
    {
        super(1 / 40f);
    }

    @Override
    public String getUnitSuffix(float value)
    {
        return TimeFormat.formatFixed(-40 + 40f * value, 0, false);
    }

    @Override
    public float toValue(float position)
    {
        return -40 + 40f * position;
    }

    @Override
    public float toPosition(float value)
    {
        // Inverse of toValue: -10 dB maps back to position 0.75.
        return (value + 40) / 40f;
    }

    @Override
    public String formatValue(float position)
    {
        return this.getUnitSuffix(position) + " dB";
    }

    @Override
    public String getName()
    {
        return "Dim";
    }
}
