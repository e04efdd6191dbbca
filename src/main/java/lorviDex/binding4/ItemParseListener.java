package lorviDex.binding4;

/**
 * Receives the tokens of one node line in order, starting from index 0.
 */
public interface ItemParseListener
{
    /**
     * Called for each item parsed from a config node line.
     * @param index zero-based item index.
     * @param value contents of parsed token.
     */
    public void itemParsed (int index, String value);
}
