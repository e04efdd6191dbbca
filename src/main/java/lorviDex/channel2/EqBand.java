/*
 * Spec for one EQ band, built entirely by the FilterBand constructor from its 1-based index.
 */
package lorviDex.channel2;

public final class EqBand extends lorviDex.channel4.FilterBand
{
    public EqBand(String prefix, lorviDex.params.Request req, int index)
    {
        super(prefix, req, index);
    }
}
