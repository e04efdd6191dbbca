/*
 * Adds a type selector to a FilterBandBase band: an IntegerProperty at address 4114 plus the band
 * index, defaulting to 0 and registered with the clock. EqualizerBands.applyScores reads it as
 * extra to choose the response.
 */
package lorviDex.filter;

import lorviDex.stepper.Stepper;
import lorviDex.path.TrackPath;
import lorviDex.properties.IntegerProperty;
import lorviDex.text.NamedValue;

public class LowSideFilter extends FilterBandBase {
  
  LowSideFilter(Stepper topLevel, int index, TrackPath path) {
    super(topLevel, index, path);
    // With the default of 0, a new band starts as peak.
    extra = new IntegerProperty(topLevel.clock
      , path.prefix() + "/" +
      (index + 4114), 0);
    topLevel.clock.onAdded(extra);
  }
  
  /**
   * These codes are the types EqualizerBands.applyScores switches on: 4 lowcut, 1 lowshelf, 0
   * peak.
   */
  @Override
  public NamedValue[] bandSet() {
    return new NamedValue[] {
      NamedValue.of("Lowcut", 4), //$NON-NLS-1$
      NamedValue.of("Lowshelf", 1), //$NON-NLS-1$
      NamedValue.of("Peak", 0) }; //$NON-NLS-1$
  }
}
