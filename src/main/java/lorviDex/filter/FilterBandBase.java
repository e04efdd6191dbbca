/*
 * Holds one equalizer band's three float controls, lower, upper and center, each created under the
 * track path at an address offset by the band index and registered with the clock. For indexes 0
 * to 3 the blocks 4102-4105 (upper), 4106-4109 (lower) and 4110-4113 (center) do not overlap.
 */
package lorviDex.filter;

import lorviDex.band.BandSpec;
import lorviDex.stepper.Stepper;
import lorviDex.device.Device;
import lorviDex.path.TrackPath;
import lorviDex.text.NamedValue;
import lorviDex.buffer.FixedPoint;

public class FilterBandBase extends BandSpec {

  FilterBandBase(Stepper topLevel, int index, TrackPath path) {
    Device device = topLevel.device;
    lower = topLevel.project.root.createFloat(
        path.prefix() + "/" +
          (index + 4106),
          index / 4f * 36978.0f
            + 16326.0f,
          device.lowerRange);
    topLevel.clock.onAdded(lower);
    
    upper = topLevel.project.root.createFloat(
        path.prefix() + "/" +
          (index + 4102),
          (float) FixedPoint.encode(0f),
          device.upperRange);
    topLevel.clock.onAdded(upper);

    center = topLevel.project.root.createFloat(
        path.prefix() + "/" +
          (index + 4110),
          13.0f,
          device.centerRange);
    topLevel.clock.onAdded(center);
  }
  
  @Override
  public NamedValue[] bandSet() {
    // Plain bands offer no type choices.
    return null;
  }
}
