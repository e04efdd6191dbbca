/*
 * A stepped slider over a DynamicsProcessor that draws either a curve or a ramp and writes a step
 * index back while being dragged. bindDynamics subscribes to knee and scale, binds the base
 * slider, then caches the StepRange values used for snapping; invalidate drops those two
 * listeners. refresh and applyDrag both choose between the two modes by whether scale equals 1.
 */
package lorviDex.filter4;

import lorviDex.gm.DynamicsProcessor;
import lorviDex.mixer.MixerBase;
import lorviDex.model.Channel;
import lorviDex.ranges.StepRange;
import lorviDex.slider.ValueSlider;
import lorviDex.ui.GameRoot;
import lorviDex.text.FloatSearch;

public final class FilterFrequencyControl extends ValueSlider {

   private float[] curve;

   @Override public void bindModel(Channel dt, MixerBase nowPlaying) {
      bindDynamics((DynamicsProcessor) dt, nowPlaying);
   }

   public FilterFrequencyControl(GameRoot rs, boolean flip) {
      super(rs, flip);
   }

   public void bindDynamics(DynamicsProcessor pr, MixerBase nowPlaying) {
      pr.knee.addListener(this);
      pr.scale.addListener(lowerListener);
      super.bindModel(pr, nowPlaying);

      // Read after super.bindModel sets indexMapper. The mapper must be a StepRange.
      this.curve = ((StepRange) indexMapper).values;
   }

   @Override public void invalidate() {
      super.invalidate();

      if(this.model == null) return;
      DynamicsProcessor pr = (DynamicsProcessor) this.model;

      pr.knee.removeListener(this);
      pr.scale.removeListener(lowerListener);
   }

   @Override public void refresh() {
      if(this.model == null) return;
      DynamicsProcessor pr = (DynamicsProcessor) this.model;

      float hz = ((Float) pr.minValue.getValue()).floatValue();
      // maxValue holds a step index, which is turned into a value through the mapper before
      // drawing.
      float pos = indexMapper.toUnit(((Integer) pr.maxValue.getValue()).intValue());
      float y = indexMapper.toValue(pos);
      float knee = ((Float) pr.knee.getValue()).floatValue();
      boolean mode = ((Integer) pr.scale.getValue()).intValue() == 1;
      if(mode) buildCurve(hz, y, knee);
      else buildRamp(hz, y, knee);
   }

   @Override public void applyDrag(float ny, float absX, float absY) {
      if(this.model == null) return;
      DynamicsProcessor pr = (DynamicsProcessor) this.model;

      boolean mode = ((Integer) pr.scale.getValue()).intValue() == 1;

      // The pointer's offset from the knob becomes a ratio of one axis over the other, with the
      // axes swapped between the two modes.
      float pos = mode ?
         (this.dragY - this.knobY) / (this.knobX - absX)
          : (this.knobX - this.dragX) / (absY - this.knobY);

      // A negative ratio skips the search and selects the last index of the cached values.
      int out = curve.length - 1;
      if(pos >= 0) out = FloatSearch.nearestIndex(curve, pos);
      // Writes and redraws only when the snapped index differs from the stored one.
      if(out != ((Integer) pr.maxValue.getValue()).intValue()) {
         pr.maxValue.setValue(Integer.valueOf(out), this);
         refresh();
      }
   }
}
