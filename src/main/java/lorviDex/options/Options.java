/*
 * Holds a tag and five boolean flags, which stay false until callers set them.
 */
package lorviDex.options;

public final class Options
{
    public String tag;
    public boolean enabled;
    public boolean visible;
    public boolean active;
    public boolean selected;
    public boolean locked;

    public Options(String tag)
    {
        this.tag = tag;
    }
}
