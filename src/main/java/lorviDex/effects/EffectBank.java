/*
 * Owns the mixer's four effect slots and sixteen peak outputs, four outputs per slot. Each slot is
 * an EffectBase bound to the engine, with this bank as its sink, and is reassigned to id 10 right
 * after creation. createSlot reads outputs, which the constructor fills only after the slot loop.
 */
package lorviDex.effects;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.ChannelState;
import lorviDex.channels.Mapper;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.PeakFloatValue;

/**
 * Manages the 4 effect slots present on the mixer.
 */
public final class EffectBank extends AbstractLayer
{
  // -----------------------------------------------------------------------------------------------------

  public EffectBank(MixerBase engine, Mapper map)
  {
    super(map);

    int i;
    int k;

    this.slots = new EffectBase[4]; // fixme constant

    for (i = 0; i < this.slots.length; i++)
    {
      this.slots[i] = new EffectBase(i, engine, engine.getEngine(), map, this);
      this.slots[i].reassign(10); // "2Tap Delay"
    }

    this.outputs = new PeakFloatValue[16]; // Fixme constant
    for (k = 0; k < this.outputs.length; k++)
    {
      this.outputs[k] = new PeakFloatValue();
    }
  }

  // -----------------------------------------------------------------------------------------------------

  /**
   * Redirect the ports to the shared outputs.
   */
  @Override
  public final ChannelState createSlot(int i, MixerBase engine)
  {
    ChannelState ho;

    ho = new ChannelState(i);

    // Slot i uses outputs 4i to 4i+3, so slot 2 gets 8, 9, 10 and 11, and any i above 3 runs past
    // the array.
    ho.portA = this.outputs[(i << 2) + 0];
    ho.portB = this.outputs[(i << 2) + 1];
    ho.portC = this.outputs[(i << 2) + 2];
    ho.portD = this.outputs[(i << 2) + 3];

    return ho;
  }

  // -----------------------------------------------------------------------------------------------------

}
