/*
 * Adapts a toggle and a cutoff value to Band for one filter: toggle is primary, cutoff is range,
 * and every other slot is null or empty. Subclasses add only a label and a response.
 */
package lorviDex.filter2;

import lorviDex.band.Band;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.observable.Value;
import lorviDex.text.NamedValue;

public abstract class FilterBase implements Band {
  protected final Value toggle;
  protected final Value cutoff;

  public FilterBase(Value toggle, Value cutoff) {
    this.toggle = toggle;
    this.cutoff = cutoff;
  }

  @Override
  public final Value primary() {
    return toggle;
  }
  @Override
  public final Value range() {
    return cutoff;
  }
  @Override
  public final Value secondary() {
    return null;
  }
  @Override
  public final Value tertiary() {
    return null;
  }
  @Override
  public final Value limit() {
    return null;
  }
  @Override
  public final NamedValue[] bandSet() {
    return new NamedValue[0];
  }
  @Override
  public final void refresh() {}

  @Override
  public final float computeScore(Device device, int index) {
    final ValueRange valueRange = cutoff.getRange();
    final float v = valueRange.toNormalized(valueRange.toRaw((Float) cutoff.getValue()));
    return device.output.toDisplay(v);
  }

  @Override
  public final float computeWeight(Device device, int index) {
    return 0.5f;
  }
}
