/*
 * Acts as a Value whose only working behaviour is onEvent, which splits a type-3 item's string
 * into space-separated or double-quoted tokens and gives each one, with its zero-based position,
 * to the ItemParseListener. Its name is "/node" plus the node name, and toBytes encodes "/node"
 * together with that name minus its first character. The value, listener and range methods do
 * nothing or return null. Static helpers read level, binary and note-name words.
 */
package lorviDex.binding4;

import lorviDex.codec.Codec;
import lorviDex.codec.Item;
import lorviDex.range.ValueRange;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.tag.Tag;

/**
 * ConfigNodeParser notifies its listener
 * of the items parsed from a config node line.
 */

public final class ConfigNodeParser implements Value
{
    private final ItemParseListener listener;

    private final String path;
    private final String name;

    /**
     * A null nodeName leaves path and name null; "/ch/01/automix" gives the path
     * "/node/ch/01/automix" and the name "ch/01/automix", and an empty nodeName throws.
     */
    public ConfigNodeParser (String nodeName, ItemParseListener l)
    {
        listener = l;
        if (nodeName == null)
        {
            name = null;
            path = null;
        }
        else
        {
            path = "/node" + nodeName;
            name = nodeName.substring(1);
        }
    }

    public static boolean isNoteName (String w)
    {
        // Checks only the second character, so a word shorter than two characters throws.
        return (w.charAt(1) == 'N');
    }

    public static float parseLevel (String w)
    {
        // "-oo" maps to -90; any other word goes to Float.parseFloat, which throws on non-numeric
        // text.
        if (w.equals("-oo"))
        {
            return -90.f;
        }
        else
        {
            return Float.parseFloat(w);
        }
    }

    /**
     * Reads the word as binary with the most significant digit first, counting any character other
     * than '1' as 0; "101" gives 4 + 0 + 1 = 5, and the result is exact only up to 31 digits.
     */
    public static int parseBinary (String w)
    {
        int value = 0;
        int n = w.length();
        int pow = n - 1;
        for (int i = 0; i < n; i++)
        {
            if (w.charAt(i) == '1')
            {
                value += 1 << pow;
            }
            pow--;
        }
        return value;
    }

    @Override
    public final void onEvent (Item item, Tag origin)
    {
        // only items of type 3 carry the node line as a string
        if (item.type != 3)
        {
            return;
        }
        String ln = (String)item.value;
        // parsing cfg nodes:
        final int EXPECTING = 0;
        final int PUTTING_TOKEN = 1;
        final int IN_QUOTES = 2;
        // Only a closing quote, a space or a newline ends a token, so a token still open when the
        // string ends without one of them is never reported.
        int stage = EXPECTING;
        // a quoted token starts after its opening quote
        int i = 0, item_start = 0, n = ln.length(),
        item_index = 0; // result index

        while (i < n)
        {
            char c = ln.charAt(i);

            switch (c)
            {
                case '\"':
                    switch (stage)
                    {
                        case EXPECTING:
                            // The opening quote is excluded from the token.
                            item_start = i + 1;
                            stage = IN_QUOTES;
                            break;

                        // A quote inside an unquoted token stays part of that token.
                        case PUTTING_TOKEN:
                            break;

                        case IN_QUOTES:
                            // The closing quote ends the token even when it is empty, so ""
                            // reports an empty item; a line such as "Main" 1 0.5 followed by a
                            // newline reports items 0, 1 and 2 as Main, 1 and 0.5.
                            notifyItem(item_index, ln.substring(item_start, i));
                            stage = EXPECTING;
                            item_index++;
                            break;
                    }
                    break;
                // A newline flushes any open token, including an unclosed quoted one, and
                // everything after it is ignored.
                case '\n':
                    if (stage != EXPECTING)
                    {
                        notifyItem(item_index, ln.substring(item_start, i));
                    }
                    return;
                case ' ':
                    switch (stage)
                    {
                        case EXPECTING:
                            break;

                        case PUTTING_TOKEN:
                            // Repeated spaces outside quotes are skipped, and spaces inside quotes
                            // stay in the token.
                            notifyItem(item_index, ln.substring(item_start, i));
                            stage = EXPECTING;
                            item_index++;
                            break;

                        case IN_QUOTES:
                            break;
                    }
                    break;
                default:
                    switch (stage)
                    {
                        case EXPECTING:
                            stage = PUTTING_TOKEN;
                            item_start = i;
                            break;

                        case PUTTING_TOKEN:
                            break;

                        case IN_QUOTES:
                            break;
                    }
            }
            i++;
        }
    }

    @Override
    public final String getName ()
    {
        return path;
    }

    @Override
    public final byte[] toBytes ()
    {
        // name is null when the parser was built with a null node name.
        return Codec.encodeStringPair("/node", name);
    }

    @Override
    public final void removeListener (ValueListener store)
    {
    }

    @Override
    public final void setValue (Object value, Object source)
    {
    }

    @Override
    public final void addListener (ValueListener store)
    {
    }

    @Override
    public final void notifyListeners (Object source)
    {
    }

    @Override
    public final Object getValue ()
    {
        return null;
    }

    @Override
    public final ValueRange getRange ()
    {
        return null;
    }

    private void notifyItem (int i, String v)
    {
        // Without a listener, the line is still scanned but the tokens are discarded.
        if (listener != null)
        {
            listener.itemParsed(i, v);
        }
    }
}
