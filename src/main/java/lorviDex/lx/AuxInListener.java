/*
 * Listener that rebinds the Aux Ins selector, option 4 of the input-blocks group, to the new
 * route-select value, invalidating the selector before the new binding.
 */
package lorviDex.lx;

import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.panel.SelectList;

final class AuxInListener implements ValueListener {
  final InputBlocksTable table;

  AuxInListener(InputBlocksTable inputBlocksTable) {
    this.table = inputBlocksTable;
  }

  @Override
  public final void dataChanged(Object arg0, Object arg1, Object arg2) {
    onAuxChanged((Value) arg0);
  }

  public final void onAuxChanged(Value routeSelect) {
    SelectList s = table.groups.options[4];
    s.invalidate();
    s.setBinding(routeSelect);
  }
}
