/*
 * Mutable pair of ints; with the no-arg constructor, end starts at -1.
 */
package lorviDex.mixer2;

public final class Range
{
    public int start;
    public int end = -1;

    public Range()
    {
    }

    public Range(int start, int end)
    {
        this.start = start;
        this.end = end;
    }
}
