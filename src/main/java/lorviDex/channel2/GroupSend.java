/*
 * Represents one send with a level, a group-on flag, a tap point and, for leading sends, a pan,
 * all under the given prefix. itemParsed writes parsed config items into these values. Only tap 5,
 * parsed from "GRP", makes the send unbounded. In that case the send exposes the group flag as its
 * signal and lets that flag drive isMuted. A follower built from another segment reuses that
 * segment's pan value object instead of creating one.
 */
package lorviDex.channel2;

public final class GroupSend extends lorviDex.track2.Segment
implements lorviDex.binding4.ItemParseListener
{
    private final lorviDex.mixer.MixerBase owner;

    public GroupSend(String prefix, lorviDex.params.Request req, int index, lorviDex.track2.Segment dep)
    {
        this(prefix, req, index, false);
        // Because the value object is shared, a pan parsed through either send changes both.
        pitch = dep.pitch;
    }

    public GroupSend(String prefix, lorviDex.params.Request req, int channelIndex,
    boolean leader)
    {
        super(channelIndex);

        lorviDex.binding4.ConfigNodeParser parser =
            new lorviDex.binding4.ConfigNodeParser(prefix, this);

        boolean reverse = req.reverse;
        owner = req.project;

        lorviDex.model2.ChangeListener listener = req.mode;

        // Level starts at 0.0 in the device's level range; each value goes to onChanged, while the
        // parser goes to onAdded only in reverse mode.
        start = req.project.root.createFloat(prefix + "/level", 0.0f, req.device.levelRange);
        listener.onChanged(start, reverse);

        end = req.project.root.createBoolean(prefix + "/grpon", false);
        listener.onChanged(end, reverse);

        gain = req.project.root.createInt(prefix + "/tap", 0);
        listener.onChanged(gain, reverse);

        if (leader)
        {
            // Only a leader creates a pan, defaulting to 0.5 in the device's pan range.
            pitch = req.project.root.createFloat(prefix + "/pan", 0.5f, req.device.panRange);
            listener.onChanged(pitch, reverse);
        }

        if (reverse)
        {
            listener.onAdded(parser);
        }
    }

    @Override
    public final lorviDex.observable.Value getSignal()
    {
        return isUnbounded() ? end : null;
    }

    @Override
    public final boolean isUnbounded()
    {
        return this.gain != null && ((Integer)this.gain.getValue()).intValue() == 5;
    }

    @Override
    public final boolean isMuted()
    {
        // True for any tap other than 5; with tap 5 the result follows the group flag.
        return !isUnbounded() || ((Boolean)this.end.getValue()).booleanValue();
    }

    @Override
    public final void itemParsed(int index, String source)
    {
        // Conversions use the mixer's levelSource device, read on each call rather than taken from
        // the request.
        lorviDex.device.Device device = this.owner.levelSource;

        switch(index)
        {
            case 1:
                // Level text is parsed and then mapped through the device's level range to a gain
                // before storing.
                float level = lorviDex.binding4.ConfigNodeParser.parseLevel(source);
                float translated = device.levelRange.toGain(level);
                this.start.setValue(Float.valueOf(translated), null);
                return;
            case 2:
                this.end.setValue(Boolean.valueOf
                    (lorviDex.binding4.ConfigNodeParser.isNoteName(source)), null);
                return;
            case 3:
                int value = 0;
                // Unknown tap text stores 0.
                switch (source)
                {
                    case "PREEQ":
                        value = 1;
                        break;
                    case "POSTEQ":
                        value = 2;
                        break;
                    case "PRE":
                        value = 3;
                        break;
                    case "POST":
                        value = 4;
                        break;
                    case "GRP":
                        value = 5;
                        break;
                }
                this.gain.setValue(Integer.valueOf(value), null);
                return;
            case 4:
                // Pan text is a plain float mapped through the pan range; a follower writes into
                // the pan it shares with its leader.
                float panned = Float.parseFloat(source);
                panned = device.panRange.toGain(panned);
                this.pitch.setValue(Float.valueOf(panned), null);
                return;
            default:
                return;
        }
    }

} // class GroupSend
