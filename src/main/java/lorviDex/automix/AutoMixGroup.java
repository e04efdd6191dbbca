/*
 * Holds one channel's automix group and weight settings under the path given by that track's layer
 * label. It updates them from the tokens its ConfigNodeParser reads from that channel's automix
 * node line.
 */
package lorviDex.automix;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.range.ValueRange;
import lorviDex.meta.Named;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.FloatValue;
import lorviDex.observable.Value;
import lorviDex.track.Track;

@Named(name = "amix")
public final class AutoMixGroup
implements ItemParseListener
{
    public final FloatValue holder;
    final AutoMix owner;
    public final Value group;
    public final Value weight;

    /**
     * path is the channel's index into pool.channels, not a string path.
     */
    public AutoMixGroup (AutoMix owner, int path, ChangeListener l,
        MixerBase pool, ValueRange weightDefaults)
    {
        this.owner = owner;

        holder = new FloatValue();

        Track km = pool.channels[path];
        String spath = km.layer.label;

        group = pool.root.createInt(spath + "/automix/group", 0);
        l.onChanged(group, true);

        weight = pool.root.createFloat(spath + "/automix/weight", .5f, weightDefaults);
        l.onChanged(weight, true);

        // The parser reports each token of the spath + "/automix" node line back through
        // itemParsed.
        l.onChanged(new ConfigNodeParser(spath + "/automix", this), false);
        km.store.register(this);
    }

    @Override
    public final void itemParsed (int i, String value)
    {
        // Item 0 is ignored, and so is any index above 2.
        if (i == 1)
        {
            // 'O', 'X' and 'Y' select group 0, 1 and 2; any other first character leaves the group
            // unchanged, and an empty value throws StringIndexOutOfBoundsException.
            switch(value.charAt(0))
            {
                case 'O':
                    group.setValue(0, null);
                    return;
                case 'X':
                    group.setValue(1, null);
                    return;
                case 'Y':
                    group.setValue(2, null);
                    return;
            }
            return;
        }
        if (i == 2)
        {
            // The token is a plain number that the weight's range converts to a normalized value;
            // text that is not a number throws NumberFormatException.
            weight.setValue(weight.getRange().toNormalized(Float.parseFloat(value)), null);
            return;
        }
    }
}
