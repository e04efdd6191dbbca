/*
 * Builds eight effect slots and a table of four meter outputs per slot, then swaps some entries
 * for mixer channel buses. createSlot gives a slot's four entries to a ChannelState as ports A to
 * D.
 */
package lorviDex.modfx;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.ChannelState;
import lorviDex.channels.Mapper;
import lorviDex.mixer.MixerBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.observable.PeakFloatValue;
import lorviDex.track.Window2;

public final class EffectBank extends AbstractLayer {
   public EffectBank(MixerBase mixer, Mapper mapper) {
      super(mapper);
      this.slots = new Effect[8];

      int n;
      for(n = 0; n < this.slots.length; ++n) {
         this.slots[n] = new Effect(n, mixer.getEngine(), mapper, this);
         this.slots[n].reassign(Integer.valueOf(3));
      }

      // four meter outputs per slot
      this.outputs = new PeakFloatValue[this.slots.length << 2];

      for(n = 0; n < this.outputs.length; ++n) {
         this.outputs[n] = new PeakFloatValue();
      }

      // Send strip n fills offsets 2 and 3 of slot n, so its count must be at most 8 to stay
      // inside the 32-entry table.
      Window2 senda = ((StripSetBase) mixer.channelTypes).fxSendStrip;

      for(n = 0; n < senda.count; ++n) {
         this.outputs[(n << 2) + 2] = mixer.channels[senda.offset + n].getPrimaryBus();
         this.outputs[(n << 2) + 3] = mixer.channels[senda.offset + n].getMonitorBus();
      }

      Window2 mbuses = mixer.channelTypes.fxSends;

      // Send n fills offset 0, while offset 1 keeps its own PeakFloatValue.
      for(n = 0; n < mbuses.count; ++n) {
         this.outputs[n << 2] = mixer.channels[mbuses.offset + n].getPrimaryBus();
      }
   }

   @Override
   public ChannelState createSlot(int index, MixerBase mixer) {
      ChannelState ch = new ChannelState(index);
      // Example: index 2 reads outputs 8, 9, 10 and 11.
      ch.portA = this.outputs[index << 2];
      ch.portB = this.outputs[(index << 2) + 1];
      ch.portC = this.outputs[(index << 2) + 2];
      ch.portD = this.outputs[(index << 2) + 3];
      return ch;
   }
}
