/*
 * A lowcut band: applyScores fills result from the bank's bandpass response at the normalized
 * cutoff, with 1.0 as the third argument, then returns the toggle's boolean value.
 */
package lorviDex.filter2;

import lorviDex.range.ValueRange;
import lorviDex.filter3.FilterBank;
import lorviDex.observable.Value;

public final class LowcutFilter extends FilterBase {
  public LowcutFilter(Value toggle, Value cutoff) {
    super(toggle, cutoff);
  }

  @Override
  public final String getLabel() {
    return "Lowcut";
  }

  @Override
  public final boolean applyScores(FilterBank bank, float[] result, int index) {
    final ValueRange valueRange = cutoff.getRange();
    final float v = valueRange.toNormalized(valueRange.toRaw((Float) cutoff.getValue()));
    bank.bandpassResponse(v, result, 1.0f);
    return (Boolean) toggle.getValue();
  }
}
