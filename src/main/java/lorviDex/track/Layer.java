/*
 * Mutable layer settings; the constructor sets only the index, and the other fields keep Java
 * defaults.
 */
package lorviDex.track;

public final class Layer
{
    public String label;
    public int index;
    public boolean enabled;
    public boolean linked;
    /**
     * A layer starts hidden.
     */
    public boolean visible;
    public int level;

    public Layer(int index)
    {
        this.index = index;
    }
}
