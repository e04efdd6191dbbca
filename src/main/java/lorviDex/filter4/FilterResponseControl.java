/*
 * A float slider whose drawn response shape follows a Sheet's padding, border and shading values.
 * bindModel caches the shading range and subscribes a DataChangeListener, so shading changes call
 * refresh; invalidate unsubscribes it.
 */
package lorviDex.filter4;

import lorviDex.mixer.MixerBase;
import lorviDex.model.Sheet;
import lorviDex.observable.ValueListener;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.slider.FloatSlider;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

public final class FilterResponseControl extends FloatSlider implements ValueListener {

   private ValueRange scale;

   private final DataChangeListener listener4 = new DataChangeListener(this, (byte) 0);

   public FilterResponseControl(GameRoot rs, boolean flip) {
      super(rs, flip);
   }

   @Override public void bindModel(Sheet ch, Device device) {
      this.scale = ch.shading.getRange();
      ch.shading.addListener(listener4);
      super.bindModel(ch, device);

      refresh();
   }

   @Override public void bindState(Track dt, MixerBase nowPlaying) {
      bindModel(dt.gain, nowPlaying.levelSource);
   }

   @Override public void invalidate() {
      super.invalidate();
      if(this.model == null) return;

      this.model.shading.removeListener(listener4);
   }

   @Override public void refresh() {
      if(this.model == null) return;

      float srate = ((Float) model.padding.getValue()).floatValue();
      float center = state.secondaryRange.toUnit(((Float) model.border.getValue()).floatValue());
      // Rescales the unit center into the range offset to 1; for example, offset 0.2 and unit 0.5
      // give 0.2 + 0.8 * 0.5 = 0.6.
      center = offset + (1 - offset) * center;
      ValueRange dog = this.scale;
      // The cast truncates the mapped shading value, so 0 and 1 choose the fixed paths and any
      // other value becomes the curve's integer amount.
      int ampl = (int) dog.toValue(((Integer) model.shading.getValue()).intValue());
      if(ampl == 0) buildUpperPath(srate, center);
      else if(ampl == 1) buildLowerPath(srate, center);
      else buildCurve(srate, ampl, 0);
   }
}
