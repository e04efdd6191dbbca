package lorviDex.track;

public final class Layer
{
    public String tag;
    public int index;
    public boolean enabled;
    /**
     * A layer starts hidden. Its level is fixed once built.
     */
    public boolean hidden = true;
    public final int level;

    public Layer(int level)
    {
        this.level = level;
    }
}
