/*
 * Listener that rebinds the input-group selectors to the values in mainSelect whenever that array
 * changes.
 */
package lorviDex.lx;

import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.panel.SelectList;

final class InputGroupListener implements ValueListener {
  final InputBlocksTable table;

  InputGroupListener(InputBlocksTable inputBlocksTable) {
    this.table = inputBlocksTable;
  }

  @Override
  public final void dataChanged(Object arg0, Object arg1, Object arg2) {
    onGroupsChanged((Value[]) arg0);
  }

  public final void onGroupsChanged(Value[] mainSelect) {
    // The loop follows the array length, so mainSelect must not hold more values than the table
    // has options; each selector is invalidated before its rebinding.
    for (int i = 0; i < mainSelect.length; i++) {
      SelectList s = table.groups.options[i];
      s.invalidate();
      s.setBinding(mainSelect[i]);
    }
  }
}
