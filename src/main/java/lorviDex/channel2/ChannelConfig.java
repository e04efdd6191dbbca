/*
 * Binds one channel's configuration values under prefix + "/config" and writes text items parsed
 * from that node back into them. The values are the name, the color, an insert source and a return
 * source. The constructor creates the name and color and registers each with the listener.
 * bindSource and bindReturnSource add the two source values, and itemParsed writes only the ones
 * that have been bound. The parser is handed to onAdded only when reverse is set.
 */
package lorviDex.channel2;

public final class ChannelConfig extends lorviDex.channel4.ChannelStrip
implements lorviDex.binding4.ItemParseListener
{
    @lorviDex.scene2.Parameter(level = 64)
    public lorviDex.observable.Value returnSource;

    public ChannelConfig(String prefix, lorviDex.mixer.MixerBase mixer,
    lorviDex.model2.ChangeListener listener, boolean reverse, String name)
    {
        // The parser gets this object as its ItemParseListener, whose itemParsed below handles the
        // items.
        lorviDex.binding4.ConfigNodeParser parser =
            new lorviDex.binding4.ConfigNodeParser(prefix + "/config", this);

        // The stored name defaults to the empty string, and FallbackValue pairs it with the name
        // argument, e.g. "LR" from StereoBus.
        input = new lorviDex.observable.FallbackValue(mixer.root.createString(prefix + "/config/name", ""), name);
        listener.onChanged(input, reverse);

        // Color defaults to 7 when nothing is stored.
        output = mixer.root.createInt(prefix + "/config/color", 7);
        listener.onChanged(output, reverse);

        if (reverse)
        {
            listener.onAdded(parser);
        }
    }

    @Override
    public final void bindSource(String prefix, lorviDex.mixer.MixerBase mixer,
    lorviDex.model2.ChangeListener listener, boolean reverse, int fb)
    {
        // fb is the default insert source when nothing is stored under /config/insrc.
        insertSource = mixer.root.createInt(prefix + "/config/insrc", fb);
        listener.onChanged(insertSource, reverse);
        // source refers to the same value object as insertSource, so both change together.
        source = insertSource;
    }

    public final void bindReturnSource(String prefix, lorviDex.mixer.MixerBase mixer,
    lorviDex.model2.ChangeListener listener, boolean reverse, int fallback)
    {
        returnSource = mixer.root.createInt(prefix + "/config/rtnsrc", fallback);
        listener.onChanged(returnSource, reverse);
    }

    @Override
    public final void itemParsed(int index, String source)
    {
        // Item 1 is the name, 2 the color, 3 an insert or return source code and 4 a return source
        // number; other indices are ignored.
        switch (index)
        {
            case 1:
                input.setValue(source, null);
                return;
            case 2:
                // Color text that is not numeric makes parseInt throw NumberFormatException, which
                // is not caught here.
                output.setValue(Integer.valueOf(Integer.parseInt(source)), null);
                return;
            case 3:
                // Only the first character picks the branch, and an empty string makes charAt
                // throw.
                char code = source.charAt(0);
                int value;

                if (insertSource != null)
                {
                    if (code == 'I')
                    {
                        // The number after the first two characters is made zero-based, e.g.
                        // "IN12" stores 11.
                        value = Integer.parseInt(source.substring(2)) - 1;
                        insertSource.setValue(Integer.valueOf(value), null);
                        return;
                    }
                    else if (code == 'O')
                    {
                        // O, L and R store the fixed values 18, 16 and 17 without reading any
                        // number.
                        value = 18;
                        insertSource.setValue(Integer.valueOf(value), null);
                        return;
                    }
                    else if (code == 'L')
                    {
                        value = 16;
                        insertSource.setValue(Integer.valueOf(value), null);
                        return;
                    }
                    else if (code == 'R')
                    {
                        value = 17;
                        insertSource.setValue(Integer.valueOf(value), null);
                        return;
                    }
                }

                // Reached when no insert source is bound or the code is none of I, O, L, R; the
                // item is dropped unless a return source is bound and the code is U.
                if (returnSource != null && code == 'U')
                {
                    // Reads the two characters after U, e.g. "U06" gives 6, while "U06xx" gives 3
                    // after the halving below.
                    value = Integer.parseInt(source.substring(1, 3));

                    // Longer codes carry a doubled number
                    if (source.length() > 3)
                    {
                        value /= 2;
                    }

                    returnSource.setValue(Integer.valueOf(value), null);
                }
                return;
            case 4:
                if (returnSource != null)
                {
                    // Skips one leading character and makes the number zero-based, e.g. "A03"
                    // stores 2; the item is ignored if bindReturnSource was never called.
                    value = Integer.parseInt(source.substring(1)) - 1;
                    returnSource.setValue(Integer.valueOf(value), null);
                }
                return;
            default:
                return;
        }
    }
} // class ChannelConfig
