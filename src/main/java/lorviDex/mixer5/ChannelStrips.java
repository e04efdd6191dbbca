/*
 * Builds the full list of mixer strips, one object per channel type and number, from the
 * provider's project, clock and enabled state. getTracks fills 36 slots in a fixed order, and
 * createStrip maps a type code to the matching ChannelType subclass.
 */
package lorviDex.mixer5;

public final class ChannelStrips extends lorviDex.stepper.ProviderBase
{
    public ChannelStrips(lorviDex.mixer.MixerBase mixer, lorviDex.selection2.ScopeSelection selection)
    {
        super(mixer, selection);
    }

    @Override
    public final lorviDex.track.Track[] getTracks()
    {
        // Slots 0 to 15 hold type 0, 16 type 1, 17 to 20 type 2, 21 to 26 type 3, 27 to 30 type 4,
        // 31 type 5 and 32 to 35 type 6, so 16+1+4+6+4+1+4 = 36; each call builds new objects.
        lorviDex.track.Track[] tracks = new lorviDex.track.Track[36];

        for (int i = 0; i < 16; i++)
        {
            tracks[i] = createStrip(0, i + 1, i);
        }

        tracks[16] = createStrip(1, 1, 16);

        for (int i = 0; i < 4; i++)
        {
            // ch restarts at 1 for each type, while the routing index is the array slot, e.g. the
            // third type 2 strip is ch 3 at index 19.
            tracks[17 + i] = createStrip(2, i + 1, 17 + i);
        }

        for (int i = 0; i < 6; i++)
        {
            tracks[21 + i] = createStrip(3, i + 1, 21 + i);
        }

        for (int i = 0; i < 4; i++)
        {
            tracks[27 + i] = createStrip(4, i + 1, 27 + i);
        }

        tracks[31] = createStrip(5, 1, 31);

        for (int i = 0; i < 4; i++)
        {
            tracks[32 + i] = createStrip(6, i + 1, 32 + i);
        }

        return tracks;
    }

    private lorviDex.track.Track createStrip(int channelType, int ch, int routingIndex)
    {
        // Each strip gets its own Request carrying its channel number and routing index.
        lorviDex.params.Request req = new lorviDex.params.Request(
            this.project, ch, routingIndex, this.clock, this.enabled);

        switch (channelType)
        {
            case 0:
                return new lorviDex.channeltype.ChannelType(req);
            case 1:
                return new lorviDex.channeltype.AuxInputType(req);
            case 2:
                return new lorviDex.channeltype.FxReturnType(req);
            case 3:
                return new lorviDex.channeltype.BusType(req);
            case 4:
                return new lorviDex.channeltype.FxSendType(req);
            case 5:
                return new lorviDex.channeltype.StereoBus(req);
            case 6:
                return new lorviDex.channeltype.DcaType(req);
            default:
                // An unknown type code yields null.
                return null;
        }
    }
} // class ChannelStrips
