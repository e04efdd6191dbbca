/*
 * Builds a mix bus's fader, its on switch and, when extended, its ten sends, and applies parsed
 * config items to them. The values live under typePrefix + targetPrefix. Pan and the L/R switch
 * are optional and exist only after bindPan or bindLr. tracksAt reports which source taps are
 * offered for a given output.
 */
package lorviDex.channel2;

public final class MixBus extends lorviDex.track2.TrackBase
implements lorviDex.binding4.ItemParseListener
{
    private final lorviDex.mixer.MixerBase owner;

    public MixBus(String typePrefix, String targetPrefix, lorviDex.params.Request req, lorviDex.options.Options reader, boolean extended)
    {
        lorviDex.binding4.ConfigNodeParser parser =
            new lorviDex.binding4.ConfigNodeParser(typePrefix + targetPrefix, this);

        this.owner = req.project;
        this.reader = reader;
        lorviDex.model2.ChangeListener listener = req.mode;

        // Registration passes true for reverse regardless of req.reverse; the fader starts at 0.0
        // in the device's level range.
        first = req.project.root.createFloat(typePrefix + targetPrefix + "/fader", 0.0f, req.device.levelRange);
        listener.onChanged(first, true);

        second = req.project.root.createBoolean(typePrefix + targetPrefix + "/on", true);
        listener.onChanged(second, true);

        listener.onAdded(parser);

        // Sends are only created for the extended mix.
        if (!extended)
        {
            // Buses that are not extended get an empty array, so code iterating segments sees no
            // sends.
            segments = new lorviDex.track2.Segment[0];
            return;
        }

        // Sends are numbered 1 to 10 under typePrefix + "/mix/", with the number formatted by
        // TimeFormat.twoDigits.
        segments = new GroupSend[10];

        String parentPrefix = typePrefix + "/mix/";

        int channelIndex = owner.channelTypes.inputs.offset;
        int i = 0;

        for (; i < 6; ++i)
        {
            final int currentIndex = i + 1;
            String currentPrefix = parentPrefix + lorviDex.text.TimeFormat.twoDigits(currentIndex);

            // Sends 1 to 6 come in pairs: even i creates a leader with its own pan, and odd i
            // follows segments[i - 1] and shares that pan. For example, send 2 uses send 1's pan,
            // and each of these targets inputs.offset + i.
            if (i % 2 == 0)
            {
                segments[i] = new GroupSend(currentPrefix, req, channelIndex + i, true);
            }
            else
            {
                segments[i] = new GroupSend(currentPrefix, req, channelIndex + i, segments[i - 1]);
            }
        }

        channelIndex = owner.channelTypes.groups.offset;

        // i continues from 6, so sends 7 to 10 target consecutive group channels from
        // groups.offset, e.g. i = 8 targets groups.offset + 2.
        for (; i < segments.length; ++i)
        {
            final int currentIndex = i + 1;
            String currentPrefix = parentPrefix + lorviDex.text.TimeFormat.twoDigits(currentIndex);
            // These pass false for leader, so GroupSend creates no pan for them.
            segments[i] = new GroupSend(currentPrefix, req, channelIndex, false);
            ++channelIndex; // For groups.
        }
    }

    public final void bindPan(String typePrefix, String targetPrefix, lorviDex.params.Request req)
    {
        // Pan defaults to 0.5; it is the value written by item 4, and by item 3 when no L/R switch
        // is bound.
        fourth = req.project.root.createFloat(typePrefix + targetPrefix + "/pan", 0.5f, req.device.panRange);
        req.mode.onChanged(fourth, true);
    }

    public final void bindLr(String typePrefix, String targetPrefix, lorviDex.params.Request req)
    {
        // Once bound, item 3 sets this L/R switch instead of falling through to pan.
        third = req.project.root.createBoolean(typePrefix + targetPrefix + "/lr", true);
        req.mode.onChanged(third, true);
    }

    @Override
    public final lorviDex.track2.NamedFlag[] tracksAt(int outputIndex)
    {
        final lorviDex.track2.NamedFlag[] sourceFlags =
        {
            new lorviDex.track2.NamedFlag("IN", true),
            new lorviDex.track2.NamedFlag("Pre EQ", true),
            new lorviDex.track2.NamedFlag("Post EQ", true),
            new lorviDex.track2.NamedFlag("Pre Fader", true),
            new lorviDex.track2.NamedFlag("Post Fader", false)
        };

        final lorviDex.track2.NamedFlag[] groupSourceFlags =
        {
            new lorviDex.track2.NamedFlag("IN", true),
            new lorviDex.track2.NamedFlag("Pre EQ", true),
            new lorviDex.track2.NamedFlag("Post EQ", true),
            new lorviDex.track2.NamedFlag("Pre Fader", true),
            new lorviDex.track2.NamedFlag("Post Fader", false),
            new lorviDex.track2.NamedFlag("Group", false)
        };

        // Outputs 0 to 5 get the six-entry list that adds Group, and others get the five-entry
        // list; both arrays are rebuilt on every call.
        return outputIndex < 6 ? groupSourceFlags : sourceFlags;
    }

    @Override
    public final void itemParsed(int index, String source)
    {
        lorviDex.device.Device device = owner.levelSource;

        switch (index)
        {
            case 1:
                // Item 1 is the on switch, 2 the fader level, 3 the L/R switch or pan, and 4 the
                // pan.
                this.second.setValue(Boolean.valueOf
                    (lorviDex.binding4.ConfigNodeParser.isNoteName(source)), null);
                return;
            case 2:
                // Level text is parsed and mapped through the mixer device's level range to a
                // gain.
                float levelValue = lorviDex.binding4.ConfigNodeParser.parseLevel(source);
                float translated = device.levelRange.toGain(levelValue);
                this.first.setValue(Float.valueOf(translated), null);
                return;
            case 3:
                if (this.third != null)
                {
                    this.third.setValue(Boolean.valueOf
                        (lorviDex.binding4.ConfigNodeParser.isNoteName(source)), null);
                    return;
                }
                // Without an L/R switch the item is handled as pan.
            case 4:
                // Pan text is parsed as a float and mapped through the device's pan range.
                float panValue = Float.parseFloat(source);
                float pan = device.panRange.toGain(panValue);
                this.fourth.setValue(Float.valueOf(pan), null);
                return;
            default:
                return;
        }
    }
} // class MixBus
