/*
 * Routing page 116 for input blocks: onCreate builds the InputBlocksTable once, refreshes its
 * bindings and listeners and selects it, and onExit invalidates it, which removes those listeners.
 */
package lorviDex.lx;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;

public final class InputBlocksPage extends Activity2 {
  private InputBlocksTable table;

  public InputBlocksPage(GameEngine gameEngine) {
    super(gameEngine, 116);
  }

  @Override
  public final void onCreate() {
    config.logInfo("Routing");
    config.logDebug("Input Blocks");

    if (table == null) {
      table = new InputBlocksTable(config);
    }
    table.refresh();
    config.setSelection(table);
  }

  @Override
  public final void onExit() {
    if (table != null) {
      table.invalidate();
    }
  }
}
