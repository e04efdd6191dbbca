/*
 * Supplies the source column names for FX send handlers: "Self" followed by the names of tracks
 * 0-15 and 21-26 from the request context.
 */
package lorviDex.effects2;

public final class FxLabelList extends lorviDex.gm.KeyFilter
{
    FxLabelList(String mainTab, lorviDex.params.Request context, boolean naturalInput)
    {
        super(mainTab, context, naturalInput);
    }

    // "Self", then tracks 0-15 and tracks 21-26
    @Override
    public final String[] columnLabels()
    {
        // 23 = 1 for "Self" + 16 inputs + 6 tracks from 21-26.
        String[] result = new String[23];
        lorviDex.track.Track[] channels = this.context.channels;
        result[0] = "Self";
        int position = 1;
        for(int i = 0; i < 16; i++)
            result[position++] = channels[i].toString();

        for(int index = 21; index < 27; index++)
            result[position++] = channels[index].toString();

        return result;
    }
}
