/*
 * Creates the X and Y automix enable flags under /config/amixenable and reports them to the
 * ChangeListener. It then builds one AutoMixGroup for each group index, and each group reads the
 * pool channel at that index.
 */
package lorviDex.automix;

import lorviDex.meta.Named;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.parameters.WeightParameter;
import lorviDex.scene2.Parameter;

@Named(name = "amix")
public class AutoMix
{
    @Parameter
    public final Value enableX;
    @Parameter
    public final Value enableY;
    private final int groupCount;

    /**
     * Defaults to eight groups.
     */
    public AutoMix (ChangeListener l, MixerBase pool)
    {
        this(l, pool, 8);
    }

    /**
     * groupCount must not exceed pool.channels.length, because each group indexes that array by
     * its number.
     */
    public AutoMix (ChangeListener l, MixerBase pool, int groupCount)
    {
        this.groupCount = groupCount;
        // router is the same factory as pool.root.
        ValueFactory router = pool.root;
        enableX = router.createBoolean("/config/amixenable/X",false);
        l.onChanged(enableX, false);
        enableY = pool.root.createBoolean("/config/amixenable/Y",false);
        l.onChanged(enableY, false);

        // A single WeightParameter serves as the weight range for every group.
        WeightParameter def = new WeightParameter();
        for (int i = 0; i < groupCount; i++)
        {
           // The group object is not stored here; it hands itself to the listener through its
           // ConfigNodeParser and registers with its track's store.
           new AutoMixGroup(this, i, l, pool, def);
        }
    }

    public int getGroupCount ()
    {
        return groupCount;
    }
}
