/*
 * Base for effect entries. The named constructor serves the fixed effect types, while the indexed
 * one ties a slot to the handler's addresses and listens to its device info.
 */
package lorviDex.modfx;

import lorviDex.binding4.FloatControl;
import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;
import lorviDex.channels.SlotSink;
import lorviDex.in.BaseHandler;
import lorviDex.properties.DeviceInfo;

public class Effect extends Parameter {
   public Effect(int index, BaseHandler context, Mapper factory, SlotSink sa) {
      this.index = index;
      this.slotMapper = factory;
      this.sink = sa;
      // For index 0 the 24 probes get "890/4098" to "890/4121" and the device info gets
      // "890/4196".
      int prefix = index + 890;
      this.probes = new FloatControl[24];

      int i;
      for(i = 0; i < this.probes.length; ++i) {
         String address = prefix + "/" + (i + 4098);
         FloatControl p = new FloatControl(context, address, 0.0F);
         this.probes[i] = p;
         context.put(p);
      }

      String infoAddress = prefix + "/4196";
      DeviceInfo info = new DeviceInfo(context, infoAddress);
      context.put(info);
      this.controller = info.versionProperty;
      // controller must be assigned before the listener can be added to it.
      this.controller.addListener(this);
   }

   protected Effect(String displayName) {
      super(displayName);
   }
}
