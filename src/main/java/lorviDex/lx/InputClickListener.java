/*
 * Click handler for an input-block chooser: for blocks 0 to 3 it writes the chosen index into that
 * block's mainSelect value, for block 4 into routeSelect's value, and any other block index is
 * ignored.
 */
package lorviDex.lx;

import lorviDex.listeners.ClickListener;
import lorviDex.observable.Value;
import lorviDex.routing4.RoutingBase;

final class InputClickListener implements ClickListener {
  final InputsPage owner;
  private final int blockIndex;

  InputClickListener(InputsPage inputsPage, int i) {
    owner = inputsPage;
    blockIndex = i;
  }

  @Override
  public final void onClick(int sel) {
    RoutingBase routing = owner.display.mixer.routingState;
    int mainAndAux = blockIndex;
    if (mainAndAux < 4) {
      ((Value[]) routing.mainSelect.getValue())[mainAndAux].setValue(sel, this);
    } else if (mainAndAux == 4) {
      ((Value) routing.routeSelect.getValue()).setValue(sel, this);
    }
  }
}
