/*
 * Holds one float, starting at -90, and reports each setValue to at most one listener, passing a
 * null sender.
 */
package lorviDex.observable;

public class FloatValue
{
    public float value = -90f;

    protected ValueListener listener;

    public void setListener(ValueListener listener)
    {
        this.listener = listener;
    }

    public void clearListener() { listener = null; }
    public void setValue(float f)
    {
        value = f;
        if(listener != null)
            listener.dataChanged(f, null, this);
    }
}
