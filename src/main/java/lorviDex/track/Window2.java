package lorviDex.track;

import java.util.Arrays;
import java.util.List;

public final class Window2
{
    public String tag;
    public int start;
    public int end;

    public Window2(String tag)
    {
        this.tag = tag;
    }

    public final List slice(Track[] tracks)
    {
        // end is a count, not an end index: start 2, end 3 gives tracks 2 to 4, as a view over the
        // array.
        return Arrays.asList(tracks).subList(start, end + start);
    }
}
