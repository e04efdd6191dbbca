/*
 * Routing page 110 for Ultranet outputs: onCreate resolves the route set through super, builds the
 * UltranetTable once, reloads it and selects it, and onExit invalidates it.
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;

public final class UltranetPage extends RoutingPage {
  public UltranetPage(GameEngine toolbarActivity) {
    super(toolbarActivity, 110);
    config.logDebug("Ultranet");
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    if (table == null) {
      table = new UltranetTable(this, config, context, OutputsPage.defaultRoutes());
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
