/*
 * Holds the three values a subclass constructor fills in. bandList builds fresh lowcut and highcut
 * bands from them on each call, and both bands share one toggle.
 */
package lorviDex.filter2;

import lorviDex.band.Band;
import lorviDex.model.Listing;
import lorviDex.observable.Value;

public class FilterSetBase extends Listing {
  public Value lowcutCutoff;
  public Value highcutCutoff;
  public Value toggle;

  @Override
  public final String[] columnLabels() {
    return new String[0];
  }

  @Override
  public final Band[] bandList() {
    return new Band[] {new LowcutFilter(toggle, lowcutCutoff), new HighcutFilter(toggle, highcutCutoff)};
  }
}
