/*
 * Choice setting whose raw form adds a fixed offset to the choice index, shifts the sum left four
 * bits and adds 0x8000. fromRaw undoes each step in reverse order.
 */
package lorviDex.curve;

import lorviDex.settings.ChoiceSetting;

// raw value is (index + offset) in steps of 16 above 0x8000
public final class ShiftedRangeCurve extends ChoiceSetting
{
    private final int offset;

    public ShiftedRangeCurve(String[] strings, int shift)
    {
        super(strings);
        offset = shift;
    }

    @Override
    public final float toRaw(float val)
    {
        // The + binds before <<. Example: offset 2 with base raw 3 gives ((3 + 2) << 4) + 0x8000 =
        // 32848.
        return (Math.round(super.toRaw(val)) + offset <<4) + 0x8000;
    }

    @Override
    public final float fromRaw(float val)
    {
        // The - binds before >>, so 0x8000 is removed before the shift; 32848 gives 5, then 3
        // after the offset.
        return super.fromRaw((Math.round(val)-0x8000>>4)-offset);
    }
}
