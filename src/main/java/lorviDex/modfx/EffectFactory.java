/*
 * Turns an effect id into a new effect object. Ids 2 to 5, 7, 8, 9, 12, 14, 16 and 35 each get
 * their own class, and every other id gets NoEffect, including the ones listed before default.
 */
package lorviDex.modfx;

import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;

public final class EffectFactory implements Mapper {
   @Override
   public Parameter lookup(int index, int id) {
      switch(id) {
         case 2:
            return new SmrClassicEffect();
         case 3:
            return new SmrHallEffect();
         case 4:
            return new SmrEmt250Effect();
         case 5:
            return new SmrRoomEffect();
         case 6:
         case 10:
         case 11:
         case 13:
         case 15:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 31:
         case 32:
         case 33:
         case 34:
         // The listed ids only share the default branch, so giving one of them its own effect
         // means moving it out of this group.
         default:
            return new NoEffect();
         case 7:
            return new FlangeEffect();
         case 8:
            return new ChorusEffect();
         case 9:
            return new AdtDoublerEffect();
         case 12:
            return new SymphChorusEffect();
         case 14:
            return new GatedVerbEffect();
         case 16:
            return new PhaserEffect();
         case 35:
            return new TwoTapDelayEffect();
      }
   }
}
