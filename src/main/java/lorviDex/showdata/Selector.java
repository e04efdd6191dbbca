/*
 * Pairs a source value with an index value. index always starts at 0, and the no-argument form
 * starts source at -1.
 */
package lorviDex.showdata;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

public final class Selector {
  public final Value source, index;

  public Selector(Value source) {
    index = ObservableValue.of(0);
    this.source = source;
  }

  public Selector() {
    this(ObservableValue.of(-1));
  }
}
