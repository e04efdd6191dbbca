/*
 * Copies selected processing sections from one chosen channel to a list of target channels.
 * setLevel picks the source index, which count and isLocked then report. apply collects that
 * channel's values, serializes them once and loads the result into each target, reporting failures
 * through the listener.
 */
package lorviDex.processing2;

public final class ProcessingProvider
implements lorviDex.option.OptionSet
{
    /**
     * -1 means no source is chosen, and apply would then index the channels array at -1.
     */
    private int selectedIndex;
    private final lorviDex.track.Track[] channels;

    public ProcessingProvider(lorviDex.track.Track[] channels)
    {
        this.selectedIndex = -1;
        this.channels = channels;
    }

    @Override
    public final int count()
    {
        return this.selectedIndex;
    }

    @Override
    public final lorviDex.option.Entry[] entries()
    {
        // Five fixed sections with ids 1-5, returned fresh on each call.
        return (new lorviDex.option.Entry[] {
            new lorviDex.option.EntryImpl("Config", 1), new lorviDex.option.EntryImpl("Gate", 2), new lorviDex.option.EntryImpl("Dynamics", 3), new lorviDex.option.EntryImpl("PEQ", 4), new lorviDex.option.EntryImpl("Sends", 5)
        });
    }

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public final boolean isReady()
    {
        return false;
    }

    @Override
    public final boolean isVisible()
    {
        return true;
    }

    @Override
    public final boolean isLocked()
    {
        return this.selectedIndex != -1;
    }

    @Override
    public final boolean isDirty()
    {
        return true;
    }

    @Override
    public final void setLevel(int level)
    {
        this.selectedIndex = level;
    }

    // Copies the chosen sections of the selected channel onto each target channel
    @Override
    public final void apply(java.util.List targetChannels, int mask, lorviDex.option.Listener listener)
    {
        lorviDex.flags.FlagSet flags;
        // The caller's mask passes through FlagSet's addFlag pairs, and the resulting value, not
        // mask itself, filters which values are collected.
        flags = new lorviDex.flags.FlagSet(mask);
        flags.addFlag(2, 17);
        flags.addFlag(4, 2);
        flags.addFlag(16, 4);
        flags.addFlag(8, 8);
        flags.addFlag(32, 32);
        int flagMask = flags.value;
        
        lorviDex.flags.PrefixStripper sourceNamer;
        // The source channel's values are collected and serialized once, and that same json is
        // applied to every target.
        sourceNamer = new lorviDex.flags.PrefixStripper(this.channels[this.selectedIndex]);
        java.util.NavigableMap sourceMap = lorviDex.scene2.AnnotationScanner.collect(sourceNamer.source, flagMask);
        
        lorviDex.scene2.SceneSerializer serializer;
        serializer = new lorviDex.scene2.SceneSerializer();
        serializer.namer = sourceNamer;
        lorviDex.devson.DevsonObject json = serializer.serialize(sourceMap);
        
        lorviDex.scene2.SceneLoader applier;
        applier = new lorviDex.scene2.SceneLoader();
        for(java.util.Iterator it = targetChannels.iterator(); it.hasNext();)
        {
            int target = ((Integer)it.next()).intValue();
            lorviDex.flags.PrefixStripper targetNamer;
            targetNamer = new lorviDex.flags.PrefixStripper(this.channels[target]);
            // A timeout or interruption on one target is reported through onName, and the loop
            // continues with the next target.
            try
            {
                applier.namer = targetNamer;
                applier.applyValues(targetNamer.source, json);
            }
            catch(java.util.concurrent.TimeoutException e)
            {
                listener.onName(e.getMessage());
            }
            catch(InterruptedException e)
            {
                listener.onName(e.getMessage());
            }
        }
        // onStart is called after every target has been tried, whether or not any failed.
        listener.onStart();
    }
}
