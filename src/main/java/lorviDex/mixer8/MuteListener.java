/*
 * Forwards any change on a track's wave switch value or label to its MuteControl's updateMutes,
 * ignoring the new value.
 */
package lorviDex.mixer8;

import lorviDex.observable.ValueListener;

final class MuteListener implements ValueListener {

  final MuteControl owner;

  MuteListener(MuteControl owner) {
    this.owner = owner;
  }

  @Override
  public final void dataChanged(final Object newValue, final Object ID, Object changedItemName) {
    this.owner.updateMutes();
  }
}
