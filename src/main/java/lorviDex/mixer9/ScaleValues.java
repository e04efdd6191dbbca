/*
 * Supplies a fixed descending scale of thirteen values, from -1 to -35, for the mixer panel's bar
 * graph, with no markers or ticks and null names.
 */
package lorviDex.mixer9;

import lorviDex.scales.MeterScale;

final class ScaleValues extends MeterScale {
   final MixerPanel panel;

   ScaleValues(MixerPanel p){panel = p;}

   @Override public float[] getValues() {
      return new float[] {
         -1, -2, -4, -6, -8, -10, -12, -14, -18, -22, -26, -30, -35
      };
   }
   @Override public float[] getMarkers() {return new float[0];}
   @Override public float[] getTicks() {return new float[0];}
   @Override public String[] getNames() {return null;}
}
