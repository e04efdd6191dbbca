/*
 * Tracks the largest value set, starting from -10: setting -20 leaves maximum at -10, and then
 * setting 3 raises it to 3.
 */
package lorviDex.observable;

public final class PeakFloatValue extends FloatValue
{
    public float maximum = -10;

    @Override public final void clearListener() { listener = null; }
    @Override public final void setListener(ValueListener listener) { this.listener = listener; }
    @Override public final void setValue(float f)
    {
        if(f > maximum) maximum = f;
        super.setValue(f);
    }
}
