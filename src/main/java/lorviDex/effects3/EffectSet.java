/*
 * Holds four effect slots and sixteen peak meters for the mixer's effects section. The constructor
 * fills every slot with an EffectSlot under "/fx/" and calls reassign(0) on each one. createSlot
 * describes a slot through a ChannelState built from mapper labels, source tracks and four
 * automation outputs, and setSlot later replaces a slot's Parameter.
 */
package lorviDex.effects3;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.ChannelState;
import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.PeakFloatValue;
import lorviDex.text.NamedValue;
import lorviDex.track.Track;

import java.util.ArrayList;
import java.util.List;

public final class EffectSet extends AbstractLayer
{
    public EffectSet(MixerBase mixer, ChangeListener changeSink, Mapper mapper)
    {
        super(mapper);

        this.slots = new Parameter[4];
        this.outputs = new PeakFloatValue[16];
        for (int i=0; i < outputs.length; i++)
            outputs[i] = new PeakFloatValue();

        for (int i=0; i < slots.length; i++)
        {
            this.slots[i] = new EffectSlot("/fx/", i, mixer, changeSink, mapper, this);
            this.slots[i].reassign(0);
        }
    }

    @Override
    public ChannelState createSlot(int rank, MixerBase mixer)
    {
        ChannelState slot = new ChannelState(rank);

        // [list] effect type names, up to the first rank the mapper has no effect for
        List<String> hints = new ArrayList<>(61);
        // The scan stops at the first rank for which the mapper returns null; the bound of 100
        // only ends it if the mapper answers every rank below 100.
        for (int rank2 = 0; rank2 < 100; rank2++)
        {
            Parameter temp = this.mapper.lookup(-1, rank2);
            if (temp == null) break;
            hints.add(temp.label);
        }
        slot.names = hints.toArray(new String[hints.size()]);

        // [list] possible nodes
        Track[] populated = mixer.getChannels(track -> hasSource(track));
        // Entry 0 is Off with value 0, so each track's value is its layer index plus one; a track
        // on layer 2 gets value 3.
        NamedValue[] nodes = new NamedValue[populated.length + 1];
        nodes[0] = NamedValue.of("Off", 0);
        for (int j=1; j <= populated.length; j++)
        {
            Track track = populated[j - 1];
            nodes[j] = NamedValue.of(track.toString(), track.layer.index + 1);
        }
        slot.nodes = nodes;

        // [list] ports
        final int base = rank << 2;
        slot.portA = mixer.automation.outputs[base];
        slot.portB = mixer.automation.outputs[base + 1];
        slot.portC = mixer.automation.outputs[base + 2];
        slot.portD = mixer.automation.outputs[base + 3];
        return slot;
    }

    private static boolean hasSource(Track track)
    {
        return track.envelope != null;
    }

    /**
     * rank must be 0 to 3, the length of the slots array set in the constructor, or the store
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setSlot(int rank, Parameter slot)
    {
        // set slot
        this.slots[rank] = slot;
    }
}
