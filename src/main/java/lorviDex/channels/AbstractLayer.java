/*
 * Base for a layer of channel slots. It holds the Parameter array and stores each replacement in
 * it when Parameter.reassign calls setSlot. Building each slot's ChannelState is left to
 * subclasses through createSlot, and slots must be sized before setSlot is used.
 */
package lorviDex.channels;

import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.PeakFloatValue;
import lorviDex.observable.Value;

public abstract class AbstractLayer implements SlotSink {
    @lorviDex.scene2.Parameter
    public Parameter[] slots;
    public final Mapper mapper;
    public PeakFloatValue[] outputs;
    public final Value buffer = ObservableValue.of(new float[80]);

    public abstract ChannelState createSlot(int i, MixerBase mixerBase);

    public AbstractLayer(Mapper mapper) {
        this.mapper = mapper;
    }

    @Override // lorviDex.channels.SlotSink
    public void setSlot(int channel, Parameter probe) {
        this.slots[channel] = probe;
    }
}
