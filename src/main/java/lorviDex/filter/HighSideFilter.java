/*
 * Reuses LowSideFilter's controls and type selector for the top equalizer band, offering highcut
 * (3), highshelf (2) and peak (0) instead of the low-side types.
 */
package lorviDex.filter;

import lorviDex.stepper.Stepper;
import lorviDex.path.TrackPath;
import lorviDex.text.NamedValue;

public final class HighSideFilter extends LowSideFilter {
  
  HighSideFilter(Stepper topLevel, int index, TrackPath path) {
    super(topLevel, index, path);
  }
  
  @Override
  public final NamedValue[] bandSet() {
    return new NamedValue[] {
      NamedValue.of("Highcut", 3), //$NON-NLS-1$
      NamedValue.of("Highshelf", 2), //$NON-NLS-1$
      NamedValue.of("Peak", 0) }; //$NON-NLS-1$
  }
}
