/*
 * A highcut band: applyScores fills result from the bank's section response at the normalized
 * cutoff, ignores index, and returns the toggle's boolean value.
 */
package lorviDex.filter2;

import lorviDex.range.ValueRange;
import lorviDex.filter3.FilterBank;
import lorviDex.observable.Value;

public final class HighcutFilter extends FilterBase {
  public HighcutFilter(Value toggle, Value cutoff) {
    super(toggle, cutoff);
  }

  @Override
  public final String getLabel() {
    return "Highcut";
  }

  @Override
  public final boolean applyScores(FilterBank bank, float[] result, int index) {
    final ValueRange valueRange = cutoff.getRange();
    final float v = valueRange.toNormalized(valueRange.toRaw((Float) cutoff.getValue()));
    bank.sectionResponse(v, result);
    return (Boolean) toggle.getValue();
  }
}
