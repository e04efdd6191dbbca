/*
 * Routing page 106 for aux outputs: onCreate resolves the route set, builds the AuxOutsTable once,
 * reloads it from the mixer and selects it.
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;

public final class AuxOutsPage extends RoutingPage {
  public AuxOutsPage(GameEngine gameEngine) {
    super(gameEngine, 106);
    config.logDebug("Aux Outs");
  }

  @Override
  public final void onCreate() {
    // Must run before load, because the table's label getters read page.routes, which the base
    // resolves here.
    super.onCreate();
    if (table == null) {
      table = new AuxOutsTable(this, config, context, OutputsPage.defaultRoutes());
    }
    table.load(display.mixer);
    config.setSelection(table);
  }

  @Override
  public final void onExit() {
    if (table != null) {
      table.invalidate();
    }
  }
}
