package lorviDex.track;

import java.util.Arrays;
import java.util.List;

public final class Window2
{
    public String name;
    public int offset;
    public int count;

    public Window2(String tag)
    {
        this.name = tag;
    }

    public final List slice(Track[] tracks)
    {
        // count is a count, not an end index: offset 2, count 3 gives tracks 2 to 4, as a view over
        // the array.
        return Arrays.asList(tracks).subList(offset, count + offset);
    }
}
