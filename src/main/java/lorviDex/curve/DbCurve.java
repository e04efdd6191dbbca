/*
 * Maps between normalized positions and fixed-point dB raw values. Subclasses supply the
 * dB-to-position mapping through toNormalized and fromNormalized.
 */
package lorviDex.curve;

import lorviDex.buffer.FixedPoint;
import lorviDex.range.ValueRange;

public abstract class DbCurve extends ValueRange
{
    public DbCurve(float a) { super(a); }

    @Override
    public final float fromRaw(float msgVal)
    {
        // The raw message is decoded from fixed point to dB before the subclass maps it to 0..1.
        return toNormalized(FixedPoint.decode((int)msgVal));
    }

    @Override
    public final float toRaw(float f)
    {
        float db = fromNormalized(f);

        // -90 dB is sent as raw 0
        if(db == -90)
            return 0;
        return FixedPoint.encode(db);
    }
}
